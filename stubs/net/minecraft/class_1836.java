// Stand-in for the game's tooltip type (class_1836): nothing of it is read here.
package net.minecraft;

public interface class_1836 {
}

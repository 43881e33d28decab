// Stand-in for the game's tooltip display component (class_10712): nothing of it is read here.
package net.minecraft;

public interface class_10712 {
}

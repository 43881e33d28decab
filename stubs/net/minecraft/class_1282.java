// Stand-in for the game's damage source (class_1282): nothing of it is read here.
package net.minecraft;

public class class_1282 {
}

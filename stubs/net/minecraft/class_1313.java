// Stand-in for the game's movement types (class_1313): field_6308 is an entity moving itself.
package net.minecraft;

public enum class_1313 {
	field_6308
}

// Stand-in for the game's use results (class_1269): field_5812 success, field_5811 pass.
package net.minecraft;

public enum class_1269 {
	field_5812, field_5811
}

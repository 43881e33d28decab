// Stand-in for the game's status effects (class_1294): the four the hole gives, named by their fields.
package net.minecraft;

public record class_1294(String name) {
	public static final class_1294 field_5916 = new class_1294("field_5916");
	public static final class_1294 field_38092 = new class_1294("field_38092");
	public static final class_1294 field_5909 = new class_1294("field_5909");
	public static final class_1294 field_5901 = new class_1294("field_5901");
}

// Stand-in for the game's particle types (class_2398): the ones the hole spawns, named by their fields.
package net.minecraft;

public record class_2398(String name) {
	public static final class_2398 field_22246 = new class_2398("field_22246");
	public static final class_2398 field_11249 = new class_2398("field_11249");
	public static final class_2398 field_11207 = new class_2398("field_11207");
	public static final class_2398 field_11239 = new class_2398("field_11239");
	public static final class_2398 field_11233 = new class_2398("field_11233");
	public static final class_2398 field_11251 = new class_2398("field_11251");
	public static final class_2398 field_22247 = new class_2398("field_22247");
	public static final class_2398 field_11214 = new class_2398("field_11214");
	public static final class_2398 field_23190 = new class_2398("field_23190");
	public static final class_2398 field_11237 = new class_2398("field_11237");
	public static final class_2398 field_29644 = new class_2398("field_29644");
}

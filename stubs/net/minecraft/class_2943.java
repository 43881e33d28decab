// Stand-in for the game's tracked value handlers (class_2943): float and boolean.
package net.minecraft;

public final class class_2943<T> {
	public static final class_2943<Float> field_13320 = new class_2943<>();
	public static final class_2943<Boolean> field_13323 = new class_2943<>();
}

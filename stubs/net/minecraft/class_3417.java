// Stand-in for the game's sound events (class_3417): the three the hole plays, named by their fields.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14671 = of("field_14671");
	public static final class_3414 field_14981 = of("field_14981");
	public static final class_3414 field_14792 = of("field_14792");

	private static class_3414 of(String name) {
		return class_3414.method_47908(class_2960.method_60655("minecraft", name));
	}
}

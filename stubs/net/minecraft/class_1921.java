// Stand-in for the game's render layers (class_1921): the two the renderer draws into, named by their methods.
package net.minecraft;

public record class_1921(String name) {
	private static final class_1921 SOLID = new class_1921("method_34571");
	private static final class_1921 TRANSLUCENT = new class_1921("method_29380");

	public static class_1921 method_34571() {
		return SOLID;
	}

	public static class_1921 method_29380() {
		return TRANSLUCENT;
	}
}

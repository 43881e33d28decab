// Stand-in for the game's dropped item entity (class_1542): it moves by its velocity in its own tick.
package net.minecraft;

public class class_1542 extends class_1297 {
	public class_1542(class_1937 world, double x, double y, double z) {
		super(null, world);
		method_5814(x, y, z);
	}

	@Override
	public void method_5773() {
		// There is no gravity or drag here, unlike the game.
		method_5784(class_1313.field_6308, method_18798());
	}
}

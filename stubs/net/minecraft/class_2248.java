// Stand-in for the game's block (class_2248): its hardness (negative for unbreakable) and its default state.
package net.minecraft;

public class class_2248 {
	final float hardness;
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(float hardness) {
		this.hardness = hardness;
	}

	public class_2680 method_9564() {
		return defaultState;
	}
}

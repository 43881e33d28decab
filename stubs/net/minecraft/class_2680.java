// Stand-in for the game's block state (class_2680): a block in place.
package net.minecraft;

public record class_2680(class_2248 block) {
	public boolean method_26215() {
		return block == class_2246.field_10124;
	}

	public float method_26214(class_1937 world, class_2338 pos) {
		return block.hardness;
	}

	public class_2248 method_26204() {
		return block;
	}
}

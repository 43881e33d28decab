// Stand-in for the game's vertex consumer (class_4588): records each vertex's position as transformed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
	public final List<Vector3f> positions = new ArrayList<>();

	public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		positions.add(matrix.transformPosition(new Vector3f(x, y, z)));
		return this;
	}

	/**
	 * Colour, texture, overlay, light and normal are dropped; only positions are kept.
	 */
	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		return this;
	}

	public class_4588 method_22913(float u, float v) {
		return this;
	}

	public class_4588 method_22922(int overlay) {
		return this;
	}

	public class_4588 method_60803(int light) {
		return this;
	}

	public class_4588 method_61959(class_4587.class_4665 entry, Vector3f normal) {
		return this;
	}
}

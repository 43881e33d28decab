// Stand-in for the game's matrix stack (class_4587): a stack of transforms, with JOML doing the maths.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new class_4665(new Matrix4f()));
	}

	public void method_22903() {
		stack.push(new class_4665(new Matrix4f(stack.peek().position)));
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_22907(Quaternionf rotation) {
		stack.peek().position.rotate(rotation);
	}

	public class_4665 method_23760() {
		return stack.peek();
	}

	public int depth() {
		return stack.size();
	}

	public record class_4665(Matrix4f position) {
		public Matrix4f method_23761() {
			return position;
		}
	}
}

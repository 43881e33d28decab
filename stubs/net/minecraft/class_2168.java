// Stand-in for the game's command source (class_2168): where a command runs, with what permission, and what it is told.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
	public final List<class_2561> feedback = new ArrayList<>();
	public final List<class_2561> errors = new ArrayList<>();
	private final class_3218 world;
	private final class_243 position;
	private final class_241 rotation;
	private final int level;

	public class_2168(class_3218 world, class_243 position, class_241 rotation, int level) {
		this.world = world;
		this.position = position;
		this.rotation = rotation;
		this.level = level;
	}

	public class_3218 method_9225() {
		return world;
	}

	public class_243 method_9222() {
		return position;
	}

	public class_241 method_9210() {
		return rotation;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	/**
	 * broadcastToOps is ignored here, while the game can also send the message to other operators.
	 */
	public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
		feedback.add(message.get());
	}

	public void method_9213(class_2561 message) {
		errors.add(message);
	}
}

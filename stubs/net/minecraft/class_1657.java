// Stand-in for the game's player (class_1657): health, status effects, sneaking, creative mode and its messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1297 {
	public float health = 20.0f;
	public boolean sneaking;
	public boolean creative;
	public final Map<class_1294, class_1293> effects = new LinkedHashMap<>();
	public final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 world) {
		super(null, world);
	}

	public boolean method_5715() {
		return sneaking;
	}

	public boolean method_68878() {
		return creative;
	}

	public double method_23320() {
		return method_23318() + 1.62;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	public boolean method_6092(class_1293 effect) {
		effects.put(effect.effect(), effect);
		return true;
	}

	/**
	 * Any damage is taken in full and always succeeds; the game also weighs armour,
	 * invulnerability and creative mode.
	 */
	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		health = Math.max(0.0f, health - amount);
		return true;
	}

	@Override
	public void method_5773() {
		method_5784(class_1313.field_6308, method_18798());
	}
}

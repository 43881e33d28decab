// Stand-in for the game's world (class_1937): its entities and block states, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<Sound> sounds = new ArrayList<>();

	public class_1937(boolean client) {
		field_9236 = client;
	}

	/** A tick of each entity, as the game runs it: its age goes up by one, then it ticks. */
	public void tick() {
		for (class_1297 entity : new ArrayList<>(entities)) {
			if (entities.contains(entity)) {
				entity.field_6012++;
				entity.method_5773();
			}
		}
	}

	/**
	 * Only the entity's position is tested against the box; the game tests whether its bounding
	 * box meets it.
	 */
	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && box.contains(entity.method_19538()) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> filter) {
		return method_8390(class_1297.class, box, entity -> entity != except && filter.test(entity));
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		return true;
	}

	/**
	 * The excluded player is ignored; the game leaves that player out.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Sound(sound, new class_243(x, y, z), volume, pitch));
	}

	public class_8109 method_48963() {
		return new class_8109();
	}

	public record Sound(class_3414 sound, class_243 pos, float volume, float pitch) {
	}
}

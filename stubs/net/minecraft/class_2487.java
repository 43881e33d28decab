// Stand-in for the game's saved-data compound (class_2487): values by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	public final Map<String, Object> values = new LinkedHashMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public Optional<Float> method_10583(String key) {
		return values.get(key) instanceof Float value ? Optional.of(value) : Optional.empty();
	}

	public Optional<Boolean> method_10577(String key) {
		return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
	}

	public void method_10548(String key, float value) {
		values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}

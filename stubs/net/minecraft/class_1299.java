// Stand-in for the game's entity type (class_1299): its key, spawn group, size and the factory of its entities.
package net.minecraft;

public record class_1299<T extends class_1297>(class_5321<class_1299<?>> key, class_1311 group, class_4049<T> factory,
		class_4048 dimensions, int trackRange, int trackedUpdateRate) {
	public T create(class_1937 world) {
		return factory.create(this, world);
	}

	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}

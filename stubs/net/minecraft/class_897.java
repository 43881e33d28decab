// Stand-in for the game's entity renderer (class_897): makes a render state, fills it from the entity and draws it.
package net.minecraft;

public abstract class class_897<E extends class_1297, S extends class_10017> {
	protected class_897(class_5617.class_5618 context) {
	}

	public abstract S method_55269();

	public void method_62354(E entity, S state, float partialTick) {
	}

	public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
	}

	/** One frame of one entity, as the client draws it. */
	public final void render(E entity, float partialTick, class_4587 matrices, class_4597 vertexConsumers, int light) {
		S state = method_55269();
		method_62354(entity, state, partialTick);
		method_3936(state, matrices, vertexConsumers, light);
	}
}

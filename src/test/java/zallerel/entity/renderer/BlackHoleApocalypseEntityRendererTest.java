/*
 * Draws one frame of a hole through the renderer the mod registers, with the vertices collected
 * per render layer. It checks the vertex counts in each layer and how far from the centre the
 * vertices reach, at radius 10 and then at 20.
 */
package zallerel.entity.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import zallerel.BlackHoleApocalypse;
import zallerel.entity.BlackHoleApocalypseEntity;

class BlackHoleApocalypseEntityRendererTest {
	private static double farthest(class_4588 buffer) {
		return buffer.positions.stream().mapToDouble(Vector3f::length).max().orElseThrow();
	}

	@Test
	void theRegisteredRendererDrawsTheSphereInOneLayerAndTheDiskAndRingsInTheOther() throws Exception {
		Host host = new Host();
		BlackHoleApocalypseEntity hole = new BlackHoleApocalypseEntity(BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE, host.world);
		hole.setBlackHoleRadius(10.0f);
		hole.field_6012 = 40;
		class_4587 matrices = new class_4587();
		Map<class_1921, class_4588> layers = host.draw(hole, matrices);
		class_4588 sphere = layers.get(class_1921.method_34571());
		class_4588 glow = layers.get(class_1921.method_29380());
		assertEquals(1024, sphere.positions.size());
		assertEquals(544, glow.positions.size());
		// All 1024 vertices of the first layer lie 3 from the centre. The other layer's 544
		// vertices reach past 9 but no further than 11.01.
		assertTrue(sphere.positions.stream().allMatch(vertex -> Math.abs(vertex.length() - 3.0f) < 1.0E-4f));
		assertTrue(farthest(glow) > 9.0 && farthest(glow) <= 11.01);
		// The matrix stack is expected back at depth 1 after the draw.
		assertEquals(1, matrices.depth());

		hole.setBlackHoleRadius(20.0f);
		// At radius 20 the farthest vertex of the second layer passes 18, so that layer grows with
		// the radius.
		assertTrue(farthest(host.draw(hole, matrices).get(class_1921.method_29380())) > 18.0);
	}
}

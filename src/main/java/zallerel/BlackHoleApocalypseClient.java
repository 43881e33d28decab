/*
 * Client-only setup that attaches BlackHoleApocalypseEntityRenderer to the entity type held in
 * BlackHoleApocalypse's static field, which the common initializer must already have set, then
 * logs that it loaded.
 */
package zallerel;

import zallerel.entity.renderer.BlackHoleApocalypseEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class BlackHoleApocalypseClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(
				BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE,
				BlackHoleApocalypseEntityRenderer::new
		);
		BlackHoleApocalypse.LOGGER.info("Black Hole Apocalypse Mod Client Initializer loaded.");
	}
}

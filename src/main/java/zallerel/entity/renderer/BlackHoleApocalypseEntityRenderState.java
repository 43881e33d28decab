/*
 * Per-frame render values for the black hole: its radius (default 3) and its age in ticks.
 */
package zallerel.entity.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;

@Environment(EnvType.CLIENT)
public class BlackHoleApocalypseEntityRenderState extends class_10017 {
    public float radius = 3.0f;
    public float age = 0.0f;
}

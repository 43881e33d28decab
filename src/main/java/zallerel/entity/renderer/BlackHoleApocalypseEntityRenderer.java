/*
 * Draws a black hole entity from a per-frame state object. method_62354 copies the entity's radius
 * and its smoothed age into that state, and method_3936 uses them to draw three layers in order.
 * The layers are a small black sphere at the centre, a flat ring that spins around it, and three
 * tilted rings that pulse in size around both. Each draw helper wraps its rotations in its own
 * matrix push and pop, so no layer's transforms carry into the next. The sphere's quads are built
 * by drawSphereQuad, and radius and age reach the helpers only as arguments taken from the state.
 */
package zallerel.entity.renderer;

import zallerel.entity.BlackHoleApocalypseEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Black Hole Entity Renderer - Singularity Wreath
 * 黑洞渲染器 - 宇宙奇点花环
 * 
 * 黑洞本体渲染为一个球形剪影：
 * - 多层发光圆边环绕拟合，如宇宙花环
 * - 最外层圆边透明度最低，形成柔和的光晕边界
 * - 内部空间渲染为纯黑色
 */
@Environment(EnvType.CLIENT)
public class BlackHoleApocalypseEntityRenderer extends class_897<BlackHoleApocalypseEntity, BlackHoleApocalypseEntityRenderState> {
    
    /**
     * Passes the context straight to the base class; the renderer keeps no fields of its own.
     */
    public BlackHoleApocalypseEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }
    
    /**
     * Returns a fresh state whose defaults (radius 3, age 0) stay in place until method_62354
     * fills it.
     */
    @Override
    public BlackHoleApocalypseEntityRenderState method_55269() {
        return new BlackHoleApocalypseEntityRenderState();
    }
    
    @Override
    public void method_62354(BlackHoleApocalypseEntity entity, BlackHoleApocalypseEntityRenderState state, float tickDelta) {
        // The base call runs first, and the two subclass fields are set after it.
        super.method_62354(entity, state, tickDelta);
        state.radius = entity.getBlackHoleRadius();
        // Whole ticks plus the partial tick let the spin and pulse move smoothly between ticks;
        // for example, 40 ticks with tickDelta 0.25 gives age 40.25.
        state.age = entity.field_6012 + tickDelta;
    }
    
    @Override
    public void method_3936(BlackHoleApocalypseEntityRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float radius = state.radius;
        float age = state.age;
        
        matrices.method_22903();
        
        // Draw the black hole body with glowing halo
        drawEventHorizon(matrices, vertexConsumers, radius * 0.3f, age);
        drawAccretionDisk(matrices, vertexConsumers, radius, age);
        drawOuterGlow(matrices, vertexConsumers, radius, age);
        
        // Closes the push made above before the base call runs, so the base renderer receives the
        // stack unchanged.
        matrices.method_22909();
        
        super.method_3936(state, matrices, vertexConsumers, light);
    }
    
    /**
     * Draw the black hole body as a black sphere silhouette
     * 绘制黑洞本体为黑色球形剪影
     */
    private void drawEventHorizon(class_4587 matrices, class_4597 vertexConsumers, float radius, float age) {
        // Pure black body
        // 纯黑色本体
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_34571());
        
        matrices.method_22903();
        
        // Slow rotation for the silhouette
        matrices.method_22907(class_7833.field_40716.rotationDegrees(age * 2));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(age * 1.5f));
        
        class_4587.class_4665 entry = matrices.method_23760();
        
        // Draw black sphere
        int segments = 16;
        // 16 longitude steps of 22.5 degrees around the full circle, times 16 latitude steps of
        // 11.25 degrees from pole to pole, give 256 quads.
        for (int i = 0; i < segments; i++) {
            for (int j = 0; j < segments; j++) {
                float theta1 = (float) (i * Math.PI * 2 / segments);
                float theta2 = (float) ((i + 1) * Math.PI * 2 / segments);
                float phi1 = (float) (j * Math.PI / segments);
                float phi2 = (float) ((j + 1) * Math.PI / segments);
                
                // Draw black quad
                drawSphereQuad(buffer, entry, radius, theta1, theta2, phi1, phi2, 0, 0, 0, 255);
            }
        }
        
        matrices.method_22909();
    }
    
    /**
     * Draw rotating halos around the black hole (Saturn's ring style)
     * 绘制绕黑洞旋转的光环（土星环风格）
     */
    private void drawAccretionDisk(class_4587 matrices, class_4597 vertexConsumers, float radius, float age) {
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_29380());
        
        matrices.method_22903();
        
        // Rotate the halo
        matrices.method_22907(class_7833.field_40716.rotationDegrees(age * 10));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(15));
        
        class_4587.class_4665 entry = matrices.method_23760();
        // The position matrix is read after both rotations, so they are built into every vertex
        // below.
        Matrix4f posMatrix = entry.method_23761();
        Vector3f normalUp = new Vector3f(0, 1, 0);
        Vector3f normalDown = new Vector3f(0, -1, 0);
        
        // 32 steps of 11.25 degrees each; the band runs from 0.4 to 0.9 of the radius, which is
        // 1.2 to 2.7 at the default 3.
        int segments = 32;
        float innerRadius = radius * 0.4f;
        float outerRadius = radius * 0.9f;
        
        // One flat ring segment per step, with a top and a bottom face
        for (int i = 0; i < segments; i++) {
            float angle1 = (float) (i * Math.PI * 2 / segments);
            float angle2 = (float) ((i + 1) * Math.PI * 2 / segments);
            
            float x1Inner = (float) (Math.cos(angle1) * innerRadius);
            float z1Inner = (float) (Math.sin(angle1) * innerRadius);
            float x2Inner = (float) (Math.cos(angle2) * innerRadius);
            float z2Inner = (float) (Math.sin(angle2) * innerRadius);
            
            float x1Outer = (float) (Math.cos(angle1) * outerRadius);
            float z1Outer = (float) (Math.sin(angle1) * outerRadius);
            float x2Outer = (float) (Math.cos(angle2) * outerRadius);
            float z2Outer = (float) (Math.sin(angle2) * outerRadius);
            
            // Color shifts with angle and time
            int r = 200 + (int)(55 * Math.sin(angle1 + age * 0.1f));
            int g = 50 + (int)(50 * Math.cos(angle1 + age * 0.15f));
            int b = 150;
            int a = 180;
            
            // Top face
            buffer.method_22918(posMatrix, x1Inner, 0.1f, z1Inner).method_1336(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalUp);
            // The top face at y=0.1 runs inner1, outer1, outer2, inner2 and uses an upward normal.
            buffer.method_22918(posMatrix, x1Outer, 0.1f, z1Outer).method_1336(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalUp);
            buffer.method_22918(posMatrix, x2Outer, 0.1f, z2Outer).method_1336(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalUp);
            buffer.method_22918(posMatrix, x2Inner, 0.1f, z2Inner).method_1336(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalUp);
            
            // Bottom face
            buffer.method_22918(posMatrix, x1Inner, -0.1f, z1Inner).method_1336(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalDown);
            // The bottom face at y=-0.1 lists the same corners in the reverse order, so the two
            // faces wind opposite ways, 0.2 apart.
            buffer.method_22918(posMatrix, x2Inner, -0.1f, z2Inner).method_1336(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalDown);
            buffer.method_22918(posMatrix, x2Outer, -0.1f, z2Outer).method_1336(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalDown);
            buffer.method_22918(posMatrix, x1Outer, -0.1f, z1Outer).method_1336(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalDown);
        }
        
        // Restores the stack so the 15-degree tilt and the spin do not reach drawOuterGlow.
        matrices.method_22909();
    }
    
    /**
     * Draw the outer glow around the black hole
     * 绘制黑洞周围的外部辉光
     */
    private void drawOuterGlow(class_4587 matrices, class_4597 vertexConsumers, float radius, float age) {
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_29380());
        
        matrices.method_22903();
        
        // pulse swings between 0.9 and 1.1, completing one cycle about every 31.4 ticks (2π
        // divided by 0.2).
        float pulse = (float)(1.0 + 0.1 * Math.sin(age * 0.2));
        float glowRadius = radius * pulse;
        
        // Multiple concentric glow rings forming a flower wreath
        for (int ring = 0; ring < 3; ring++) {
            matrices.method_22903();
            
            // Each ring has its own tilt and rotation offset
            matrices.method_22907(class_7833.field_40714.rotationDegrees(ring * 60));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(age * 3 + ring * 30));
            
            int segments = 24;
            // Gives 0.7, 0.85 and 1.0 times glowRadius; at radius 3 with pulse 1 that is 2.1, 2.55
            // and 3.0.
            float ringRadius = glowRadius * (0.7f + ring * 0.15f);
            class_4587.class_4665 entry = matrices.method_23760();
            Matrix4f posMatrix = entry.method_23761();
            Vector3f normalFwd = new Vector3f(0, 0, 1);
            
            for (int i = 0; i < segments; i++) {
                float angle1 = (float) (i * Math.PI * 2 / segments);
                float angle2 = (float) ((i + 1) * Math.PI * 2 / segments);
                
                float x1 = (float) (Math.cos(angle1) * ringRadius);
                float y1 = (float) (Math.sin(angle1) * ringRadius);
                float x2 = (float) (Math.cos(angle2) * ringRadius);
                float y2 = (float) (Math.sin(angle2) * ringRadius);
                
                // Outer rings are more transparent
                int alpha = 80 - ring * 20;
                
                // Alpha comes out as 80, 60 and 40 for rings 0 to 2. Each segment is a thin strip
                // from z=-0.05 to 0.05 joining two rim points, so the ring is a hoop rather than a
                // filled disc.
                buffer.method_22918(posMatrix, x1, y1, -0.05f).method_1336(150, 50, 200, alpha).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalFwd);
                buffer.method_22918(posMatrix, x2, y2, -0.05f).method_1336(150, 50, 200, alpha).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalFwd);
                buffer.method_22918(posMatrix, x2, y2, 0.05f).method_1336(150, 50, 200, alpha).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalFwd);
                buffer.method_22918(posMatrix, x1, y1, 0.05f).method_1336(150, 50, 200, alpha).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, normalFwd);
            }
            
            // Popped once per ring, so each ring's tilt starts again from the shared outer frame
            // instead of adding onto the previous ring's.
            matrices.method_22909();
        }
        
        matrices.method_22909();
    }
    
    /**
     * Builds one patch from spherical angles, where theta is longitude around Y and phi is
     * measured from the +Y pole. At phi 0 the point is (0, radius, 0), and at phi π it is the
     * bottom pole.
     */
    private void drawSphereQuad(class_4588 buffer, class_4587.class_4665 entry, float radius, 
            float theta1, float theta2, float phi1, float phi2, int r, int g, int b, int a) {
        Matrix4f posMatrix = entry.method_23761();
        
        float x1 = (float) (radius * Math.sin(phi1) * Math.cos(theta1));
        float y1 = (float) (radius * Math.cos(phi1));
        float z1 = (float) (radius * Math.sin(phi1) * Math.sin(theta1));
        
        float x2 = (float) (radius * Math.sin(phi1) * Math.cos(theta2));
        float y2 = (float) (radius * Math.cos(phi1));
        float z2 = (float) (radius * Math.sin(phi1) * Math.sin(theta2));
        
        float x3 = (float) (radius * Math.sin(phi2) * Math.cos(theta2));
        float y3 = (float) (radius * Math.cos(phi2));
        float z3 = (float) (radius * Math.sin(phi2) * Math.sin(theta2));
        
        float x4 = (float) (radius * Math.sin(phi2) * Math.cos(theta1));
        float y4 = (float) (radius * Math.cos(phi2));
        float z4 = (float) (radius * Math.sin(phi2) * Math.sin(theta1));
        
        // Dividing each corner by the radius turns it into a unit normal pointing straight out
        // from the centre.
        Vector3f n1 = new Vector3f(x1/radius, y1/radius, z1/radius);
        Vector3f n2 = new Vector3f(x2/radius, y2/radius, z2/radius);
        Vector3f n3 = new Vector3f(x3/radius, y3/radius, z3/radius);
        Vector3f n4 = new Vector3f(x4/radius, y4/radius, z4/radius);
        
        // Corners go (phi1,theta1), (phi1,theta2), (phi2,theta2), (phi2,theta1), tracing the patch
        // edges in order. On the pole rows, where phi1 is 0 or phi2 is π, two corners coincide and
        // the quad collapses to a triangle.
        buffer.method_22918(posMatrix, x1, y1, z1).method_1336(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, n1);
        buffer.method_22918(posMatrix, x2, y2, z2).method_1336(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, n2);
        buffer.method_22918(posMatrix, x3, y3, z3).method_1336(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, n3);
        buffer.method_22918(posMatrix, x4, y4, z4).method_1336(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(0xF000F0).method_61959(entry, n4);
    }
}

// Stand-in for Minecraft's SubmitNodeCollector: prints what a frame submits.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Arrays;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.resources.model.geometry.ItemQuads;
import net.minecraft.world.item.ItemDisplayContext;
import org.joml.Vector3f;

/**
 * Prints each submission as a line of text instead of queueing it for drawing, as Minecraft's
 * collector does.
 */
public class SubmitNodeCollector {
    public void submitItem(PoseStack matrices, ItemDisplayContext displayContext, int light, int overlay, int outline, int[] tints,
                           ItemQuads quads, ItemStackRenderState.FoilType foil) {
        Vector3f at = matrices.last().pose().getTranslation(new Vector3f());
        System.out.printf("item %s quads=%d tints=%s foil=%s light=%x at (%.2f, %.2f, %.2f)%n", displayContext, quads.all().size(),
                Arrays.stream(tints).mapToObj(Integer::toHexString).toList(), foil, light, at.x, at.y, at.z);
    }
    public void submitCustomGeometry(PoseStack matrices, RenderType type, CustomGeometryRenderer renderer) {
        VertexConsumer quad = new VertexConsumer();
        renderer.render(matrices.last(), quad);
        System.out.printf("quad at (%.2f, %.2f, %.2f) color=%x light=%x%n", quad.centre.x, quad.centre.y, quad.centre.z, quad.color, quad.light);
    }
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }
    public static class VertexConsumer {
        final Vector3f centre = new Vector3f();
        int color, light;
        public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
            // Keeps only the running average of four vertices, not the vertex data Minecraft's
            // consumers record.
            centre.add(pose.pose().transformPosition(x, y, z, new Vector3f()).div(4));
            return this;
        }
        public VertexConsumer setColor(int argb) { color = argb; return this; }
        public VertexConsumer setLight(int light) { this.light = light; return this; }
    }
}

/*
 * Static pass-through that multiplies a PoseStack's current pose by a matrix or rotates it by a
 * quaternion, changing the top entry in place.
 */
package omar.projects.interactivestuff.render;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Fixed-name boundary for PoseStack matrix operations. */
public final class RenderTransforms {
    private RenderTransforms() { }

    public static void multiply(PoseStack matrices, Matrix4f transform) {
        matrices.mulPose(transform);
    }

    public static void rotate(PoseStack matrices, Quaternionf rotation) {
        matrices.rotate(rotation);
    }
}

/*
 * Records where a model's pivot ends up after the model's own transform, through the matrix
 * ParticleView.capture gives, for MinecraftParticleRenderer to draw and then clear.
 */
package omar.projects.interactivestuff.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import omar.projects.interactivestuff.scripts.variables.ItemModel;

import org.joml.Vector3f;

public final class ModelDebugMarkers {
    static final List<Vector3f> MARKERS = new ArrayList<>();

    private ModelDebugMarkers() { }

    public static void capture(ItemModel model, PoseStack matrices) {
        // Push and pop leave the caller's pose as it was.
        matrices.pushPose();
        model.apply(matrices);
        MARKERS.add(ParticleView.capture(matrices.last().pose()).transformPosition(model.getPivot(), new Vector3f()));
        matrices.popPose();
    }
}

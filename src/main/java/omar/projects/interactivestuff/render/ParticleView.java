/*
 * Converts render matrices for particle use. Capture refreshes the particle camera capture, then
 * puts the current model-view matrix in front of a model matrix. The pose method returns a new
 * PoseStack that holds the inverse of the model-view matrix.
 */
package omar.projects.interactivestuff.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

/** Converts Minecraft render matrices into views consumed by particles. */
public final class ParticleView {

    private ParticleView() { }

    public static Matrix4f capture(Matrix4fc model) {
        // The camera capture is refreshed before the model-view stack is read.
        ParticleCameraCapture.update();
        return new Matrix4f(RenderSystem.getModelViewStack()).mul(model);
    }

    public static PoseStack pose() {
        PoseStack matrices = new PoseStack();
        // The model-view is copied before it is inverted, so the render system's own matrix is
        // left unchanged.
        Matrix4f camera = new Matrix4f(RenderSystem.getModelViewStack()).invert();
        RenderTransforms.multiply(matrices, camera);
        return matrices;
    }
}

/*
 * Draws each frame's particles and debug markers as flat squares: it refreshes the camera
 * position, advances the particle system one step, submits one quad per particle and per marker,
 * then clears the markers so each one shows once.
 */
package omar.projects.interactivestuff.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;

import omar.projects.interactivestuff.particles.ParticleSystem;

import org.joml.Vector3f;

public final class MinecraftParticleRenderer {
    private MinecraftParticleRenderer() { }

    public static void submit(SubmitNodeCollector queue) {
        ParticleCameraCapture.update();
        PoseStack matrices = ParticleView.pose();
        for (ParticleSystem.Particle particle : ParticleSystem.INSTANCE.tick()) {
            // Subtracting the freshly captured camera position makes the stored position
            // camera-relative again.
            quad(queue, matrices, new Vector3f(particle.position()).sub(ParticleCameraCapture.POSITION), particle.emitter().size(),
                    (int) particle.emitter().color(), particle.light());
        }
        for (Vector3f marker : ModelDebugMarkers.MARKERS) quad(queue, matrices, marker, 0.02f, 0xFFFF0000, 0xF000F0);
        ModelDebugMarkers.MARKERS.clear();
    }

    private static void quad(SubmitNodeCollector queue, PoseStack matrices, Vector3f at, float size, int color, int light) {
        queue.submitCustomGeometry(matrices, RenderType.debugQuads(), (pose, buffer) -> {
            // Corners 0 to 3 get x offsets -0.5, 0.5, -0.5, 0.5 and y offsets -0.5, -0.5, 0.5,
            // 0.5, each times size, all at one z.
            for (int corner = 0; corner < 4; corner++) buffer.addVertex(pose, at.x + ((corner & 1) - 0.5f) * size,
                    at.y + ((corner >> 1) - 0.5f) * size, at.z).setColor(color).setLight(light);
        });
    }
}

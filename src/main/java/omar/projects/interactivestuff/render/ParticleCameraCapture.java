/*
 * Shares the camera position in one mutable vector that update refreshes; ParticleSystem adds it
 * when spawning and MinecraftParticleRenderer subtracts it when drawing.
 */
package omar.projects.interactivestuff.render;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import omar.projects.interactivestuff.compat.MinecraftAccess;

import org.joml.Vector3f;

public final class ParticleCameraCapture {
    public static final Vector3f POSITION = new Vector3f();

    private ParticleCameraCapture() { }

    public static void update() {
        Vec3 camera = MinecraftAccess.cameraPosition(MinecraftAccess.camera(Minecraft.getInstance()));
        POSITION.set(camera.x(), camera.y(), camera.z());
    }
}

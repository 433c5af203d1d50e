/*
 * Keeps the live particles of both hands in one list: bind spawns a burst at an anchor matrix's
 * translation plus the camera position, and each tick call ages, culls and moves the particles,
 * then returns the live list itself.
 */
package omar.projects.interactivestuff.particles;

import java.util.ArrayList;
import java.util.List;

import omar.projects.interactivestuff.render.ParticleCameraCapture;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class ParticleSystem {
    public static final ParticleSystem INSTANCE = new ParticleSystem();

    private final List<Particle> particles = new ArrayList<>();
    /**
     * Item id last bound per hand: index 0 primary, 1 the other.
     */
    private final String[] boundItems = new String[2];
    private long frame;

    public void bind(ParticleEmitter emitter, boolean primary, String itemId, Matrix4f anchor, int light) {
        int hand = primary ? 0 : 1;
        // Binding a different id to a hand first drops that hand's particles; binding the same id
        // again keeps them.
        if (!itemId.equals(boundItems[hand])) particles.removeIf(particle -> particle.hand() == hand);
        boundItems[hand] = itemId;
        for (int i = 0; i < emitter.count(); i++) {
            Vector3f velocity = new Vector3f((float) Math.random(), (float) Math.random(), (float) Math.random()).sub(0.5f, 0.5f, 0.5f);
            // Kept with the camera position, to stay put as it moves.
            particles.add(new Particle(hand, emitter, anchor.getTranslation(new Vector3f()).add(ParticleCameraCapture.POSITION),
                    velocity.normalize(emitter.speed()), light, frame));
        }
    }

    public List<Particle> tick() {
        frame++;
        // A particle born at frame 10 with lifetime 5 lives through frame 15 and is removed at 16.
        particles.removeIf(particle -> frame - particle.born() > particle.emitter().lifetime());
        particles.forEach(particle -> particle.position().add(particle.velocity()));
        return particles;
    }

    public record Particle(int hand, ParticleEmitter emitter, Vector3f position, Vector3f velocity, int light, long born) { }
}

/*
 * Particle burst settings; lifetime counts ParticleSystem.tick calls.
 */
package omar.projects.interactivestuff.particles;

public record ParticleEmitter(int count, int lifetime, float speed, float size, long color) { }

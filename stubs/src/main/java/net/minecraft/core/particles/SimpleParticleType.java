// Stand-in of Minecraft's SimpleParticleType: a particle with no options, known by its id.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {}

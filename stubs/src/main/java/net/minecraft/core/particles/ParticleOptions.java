// Stand-in of Minecraft's ParticleOptions: a particle to send.
package net.minecraft.core.particles;

public interface ParticleOptions {
}

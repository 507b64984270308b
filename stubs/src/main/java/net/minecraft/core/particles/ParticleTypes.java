// Stand-in for Minecraft 26.1.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType ASH = new SimpleParticleType("ash"), FLAME = new SimpleParticleType("flame"), SMOKE = new SimpleParticleType("smoke");
}

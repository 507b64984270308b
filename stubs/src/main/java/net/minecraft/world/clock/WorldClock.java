// Stand-in for Minecraft 26.1.
package net.minecraft.world.clock;

public final class WorldClock {
}

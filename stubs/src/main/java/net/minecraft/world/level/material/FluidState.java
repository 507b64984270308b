// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {
    public static final FluidState EMPTY = new FluidState(true), WATER = new FluidState(false);
}

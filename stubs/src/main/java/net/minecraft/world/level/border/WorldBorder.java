// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private final double size;
    public WorldBorder(double size) { this.size = size; }
    /**
     * The centre is fixed at 0, 0; Minecraft's border can move.
     */
    public boolean isWithinBounds(BlockPos pos) { return Math.abs(pos.getX() + 0.5) < size / 2 && Math.abs(pos.getZ() + 0.5) < size / 2; }
}

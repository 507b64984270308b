// Stand-in for Minecraft 26.1.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction direction;
    /**
     * Drops the inside flag, which Minecraft keeps for isInside().
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { super(location); this.pos = pos; this.direction = direction; }
    public BlockPos getBlockPos() { return pos; }
    public Direction getDirection() { return direction; }
}

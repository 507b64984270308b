/*
 * Tries 24 random points in a ring around the player and returns the first spot that is loaded,
 * inside the border, on a solid non-leaf block, free of fluid, with a clear 0.8-wide by 2.7-tall
 * column, and outside the player's direct view. Returns null when no try succeeds.
 */
package dev.pelrilix.director;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SpawnLocator {
    public static BlockPos find(ServerLevel world, ServerPlayer player, int min, int max) {
        RandomSource random = world.getRandom();
        for (int i = 0; i < 24; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // The distance runs from min to max - 1. Math.max keeps nextInt's bound positive when
            // max is not above min, and in that case the distance is always min.
            int distance = min + random.nextInt(Math.max(1, max - min));
            int x = player.getBlockX() + (int)(Math.cos(angle) * distance);
            int z = player.getBlockZ() + (int)(Math.sin(angle) * distance);
            if (!world.hasChunk(x >> 4, z >> 4)) continue;
            int top = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // Scans downward from one block above the surface, but no higher than 8 above the
            // player, to 10 below the player. It stops one row above the world bottom so
            // pos.below() stays inside the world.
            for (int y = Math.min(top + 1, player.getBlockY() + 8); y >= Math.max(world.getMinY() + 1, player.getBlockY() - 10); y--) {
                BlockPos pos = new BlockPos(x, y, z);
                if (!world.getWorldBorder().isWithinBounds(pos)) continue;
                BlockState ground = world.getBlockState(pos.below());
                if (!ground.isRedstoneConductor(world, pos.below()) || ground.is(BlockTags.LEAVES) || !world.getFluidState(pos).isEmpty()) continue;
                var center = Vec3.atBottomCenterOf(pos);
                if (!world.noCollision(new AABB(center.x - .4, y, center.z - .4, center.x + .4, y + 2.7, center.z + .4))) continue;
                // only accept spots outside the player's direct view
                var direction = center.subtract(player.getEyePosition()).normalize();
                // A dot of 0.55 between unit vectors is about 57 degrees off the look direction,
                // so spots at that angle or wider count as unseen.
                if (direction.dot(player.getViewVector(1)) <= 0.55) return pos;
            }
        }
        return null;
    }
}

/*
 * Surveys a square footprint around a column for a site of a given kind and returns a
 * `SiteTerrain` record holding the origin, radius and per-column ground heights, or null on any
 * rejection. The steps run in order: find solid ground under each column's vegetation, reject
 * uneven slopes, take the median as the floor, check world height limits, and finally check that
 * every column is writable and free of fluids, logs and block entities from 6 below the floor to
 * `kind.height` above it.
 */
package dev.pelrilix.world;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public record SiteTerrain(BlockPos origin, int radius, int[][] ground) {
    /**
     * Blocks accepted as natural ground that a site may rest on or cut into.
     */
    public static boolean ground(BlockState state) {
        return state.is(BlockTags.DIRT) || state.is(BlockTags.BASE_STONE_OVERWORLD) || state.is(BlockTags.SAND)
                || state.is(Blocks.GRAVEL) || state.is(Blocks.CLAY) || state.is(Blocks.SNOW_BLOCK)
                || state.is(Blocks.MUD) || state.is(Blocks.PACKED_ICE) || state.is(Blocks.ICE);
    }

    private static boolean vegetation(BlockState state) {
        // `&&` binds tighter than `||`, so this is air, or replaceable with no fluid, or leaves.
        return state.isAir() || state.canBeReplaced() && state.getFluidState().isEmpty() || state.is(BlockTags.LEAVES);
    }

    public static SiteTerrain inspect(WorldGenLevel world, int centerX, int centerZ, SiteKind kind) {
        int radius = kind.radius;
        int size = radius * 2 + 1;
        // The whole footprint must lie inside a single chunk.
        if (centerX - radius >> 4 != centerX + radius >> 4 || centerZ - radius >> 4 != centerZ + radius >> 4) {
            // Shifts bind more loosely than `+`/`-`, so each side is (centre ± radius) >> 4; with
            // centre 8, radius 6 spans 2 to 14 and passes, but radius 9 would span -1 to 17 and
            // fail.
            return null;
        }
        int[][] ground = new int[size][size];
        int[] values = new int[size * size];
        int count = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // A live `ServerLevel` uses the current surface heightmap, other levels the
                // worldgen one; both give the y above the top block, hence the -1.
                int y = (world instanceof ServerLevel
                        ? world.getHeight(Heightmap.Types.WORLD_SURFACE, centerX + x, centerZ + z)
                        : world.getHeight(Heightmap.Types.WORLD_SURFACE_WG, centerX + x, centerZ + z)) - 1;
                // Walks down through at most 40 vegetation blocks; anything that is neither ground
                // nor vegetation, such as water or a log, rejects the whole site.
                for (int search = 0; search < 40; search++) {
                    BlockPos position = new BlockPos(centerX + x, y, centerZ + z);
                    BlockState state = world.getBlockState(position);
                    if (ground(state)) {
                        break;
                    }
                    if (!vegetation(state)) {
                        return null;
                    }
                    y--;
                }
                // Catches columns where 40 steps ran out before reaching ground.
                if (!ground(world.getBlockState(new BlockPos(centerX + x, y, centerZ + z)))) {
                    return null;
                }
                // Grid indices are offset by `radius`, so [0][0] is the north-west corner column
                // at (centre - radius).
                ground[x + radius][z + radius] = y;
                values[count++] = y;
            }
        }
        Arrays.sort(values);
        // Major kinds allow a 3-block spread between lowest and highest ground and minor kinds 2:
        // heights 63 to 66 pass for a major kind but not a minor one.
        if (values[values.length - 1] - values[0] > (kind.major() ? 3 : 2)) {
            return null;
        }
        // Sorted values make the middle element the median; for 169 columns that is index 84. The
        // floor is the block above it.
        int floor = values[values.length / 2] + 1;
        // The clearance loop probes from floor - 6 to floor + `kind.height`, so both ends must
        // stay inside the world.
        if (floor - 7 <= world.getMinY() || floor + kind.height + 2 >= world.getMaxY()) {
            return null;
        }
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Each column must be writable at floor height before its blocks are read.
                if (!world.ensureCanWrite(new BlockPos(centerX + x, floor, centerZ + z))) {
                    return null;
                }
                // Every probed block must be ground or vegetation; block entities, fluids and logs
                // are refused at any depth.
                for (int y = -6; y <= kind.height; y++) {
                    BlockPos position = new BlockPos(centerX + x, floor + y, centerZ + z);
                    BlockState state = world.getBlockState(position);
                    if (state.hasBlockEntity() || !state.getFluidState().isEmpty() || state.is(BlockTags.LOGS)) {
                        return null;
                    }
                    if (y >= 0) {
                        if (!vegetation(state) && !ground(state)) {
                            return null;
                        }
                    } else if (!state.isAir() && !ground(state) && !vegetation(state)) {
                        return null;
                    }
                }
            }
        }
        // Origin is the centre column at floor height; the raw ground grid is kept with it.
        return new SiteTerrain(new BlockPos(centerX, floor, centerZ), radius, ground);
    }
}

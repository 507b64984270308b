/*
 * Builds a structure as block states keyed by offsets from a center, with helpers for single
 * blocks, filled boxes, the witness-stone marker and loot chests. Placing it rotates every offset
 * and state, then works in stages. It first checks bounds and writability without changing
 * anything. It then levels the ground under the footprint and clears the air above it. Next it
 * writes all blocks, refreshes their neighbour-dependent shapes, attaches chest loot tables, and
 * finally configures the witness stone and registers it with SiteEvents.
 */
package dev.pelrilix.world;

import dev.pelrilix.PelriLix;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.WitnessStoneBlock;
import dev.pelrilix.block.WitnessStoneBlockEntity;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class SiteBlueprint {
    /**
     * Insertion order sets the order blocks are written. Putting a new state at an existing offset
     * replaces it but keeps its original place in that order.
     */
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    /**
     * Maps chest offsets to loot table names, which are resolved under the mod's "chests/" path
     * during placement.
     */
    private final Map<BlockPos, String> caches = new LinkedHashMap<>();
    /**
     * Stays at the origin unless marker() is called. Placement then expects a witness stone entity
     * at the center and throws if none is there.
     */
    private BlockPos marker = BlockPos.ZERO;

    public SiteBlueprint put(int x, int y, int z, Block b) {
        return put(x, y, z, b.defaultBlockState());
    }

    public SiteBlueprint put(int x, int y, int z, BlockState s) {
        blocks.put(new BlockPos(x, y, z), s);
        return this;
    }

    public SiteBlueprint box(int x1, int y1, int z1, int x2, int y2, int z2, Block b) {
        return box(x1, y1, z1, x2, y2, z2, b.defaultBlockState());
    }

    public SiteBlueprint box(int x1, int y1, int z1, int x2, int y2, int z2, BlockState s) {
        // Both corners are inclusive, so box(0,0,0,2,0,2) fills 9 blocks. A reversed range such as
        // x1 > x2 adds nothing.
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) put(x, y, z, s);
        return this;
    }

    public SiteBlueprint marker(int x, int y, int z) {
        marker = new BlockPos(x, y, z);
        // The stone is stored facing south; placement rotates that facing along with the rest of
        // the blueprint.
        return put(x, y, z, ModContent.WITNESS_STONE.defaultBlockState().setValue(WitnessStoneBlock.FACING, Direction.SOUTH));
    }

    public SiteBlueprint cache(int x, int y, int z, String table) {
        caches.put(new BlockPos(x, y, z), table);
        return put(x, y, z, Blocks.CHEST);
    }

    public Map<BlockPos, BlockState> blocks() {
        return Collections.unmodifiableMap(blocks);
    }

    public BlockPos markerOffset() {
        return marker;
    }

    /**
     * Rotates about the origin in the horizontal plane, so offsets must be relative to the site
     * center.
     */
    public static BlockPos rotate(BlockPos p, Rotation rotation) {
        return p.rotate(rotation);
    }

    public boolean place(WorldGenLevel world, SiteTerrain terrain, SiteKind kind, Rotation rotation, long seed) {
        BlockPos center = terrain.origin();
        int r = terrain.radius();
        // Preflight: every block must fit the inspected area and be writable before anything is changed
        HashSet<BlockPos> occupiedColumns = new HashSet<>();
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockPos offset = rotate(entry.getKey(), rotation);
            // Offsets outside the inspected radius, above the kind's height or more than 5 below
            // the center indicate a faulty blueprint, so this throws instead of returning false.
            if (Math.abs(offset.getX()) > r || Math.abs(offset.getZ()) > r || offset.getY() > kind.height || offset.getY() < -5) {
                throw new IllegalStateException("Blueprint exceeds its preflight bounds: " + kind.id);
            }
            // Returns before any block is changed, so an unwritable position leaves the world
            // untouched.
            if (!world.ensureCanWrite(center.offset(offset))) return false;
            occupiedColumns.add(new BlockPos(offset.getX(), 0, offset.getZ()));
        }
        // Level the footprint: fill down to the ground and clear the space above
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                boolean occupied = occupiedColumns.contains(new BlockPos(dx, 0, dz));
                // Columns outside a slightly widened circle are skipped unless the blueprint uses
                // them. With r = 4 the limit is 18: (4,1) scores 17 and is levelled, (4,2) scores
                // 20 and is skipped.
                if (!occupied && dx * dx + dz * dz > r * r + 2) continue;
                // Adding r shifts offsets -r..r to array indices 0..2r.
                int ground = terrain.ground()[dx + r][dz + r];
                // Fills from the lower of the ground height and the layer below center: with
                // center y 70 and ground 66, layers 66 to 68 become mossy cobblestone and 69
                // coarse dirt. Higher ground only gets its 69 layer replaced.
                for (int y = Math.min(ground, center.getY() - 1); y < center.getY(); y++) {
                    BlockState floor = y == center.getY() - 1 ? Blocks.COARSE_DIRT.defaultBlockState() : Blocks.MOSSY_COBBLESTONE.defaultBlockState();
                    world.setBlock(new BlockPos(center.getX() + dx, y, center.getZ() + dz), floor, Block.UPDATE_CLIENTS);
                }
                // Clears from the center layer up to center plus the kind's height, inclusive,
                // touching only blocks that are not already air.
                for (int y = center.getY(); y <= center.getY() + kind.height; y++) {
                    BlockPos p = new BlockPos(center.getX() + dx, y, center.getZ() + dz);
                    if (!world.getBlockState(p).isAir()) world.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            world.setBlock(center.offset(rotate(entry.getKey(), rotation)), entry.getValue().rotate(rotation), Block.UPDATE_CLIENTS);
        }
        // Runs only after every block exists, so connecting shapes see their final neighbours.
        // Witness stones are skipped so their configured state is kept.
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockPos p = center.offset(rotate(entry.getKey(), rotation));
            if (!(world.getBlockState(p).getBlock() instanceof WitnessStoneBlock)) {
                world.setBlock(p, Block.updateFromNeighbourShapes(world.getBlockState(p), world, p), Block.UPDATE_CLIENTS);
            }
        }
        for (Map.Entry<BlockPos, String> entry : caches.entrySet()) {
            BlockPos p = center.offset(rotate(entry.getKey(), rotation));
            if (world.getBlockEntity(p) instanceof ChestBlockEntity chest) {
                // XORing the site seed with the packed position gives each chest its own loot
                // seed, still fixed by the site seed.
                chest.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, PelriLix.id("chests/" + entry.getValue())), seed ^ p.asLong());
            }
        }
        BlockPos anchor = center.offset(rotate(marker, rotation));
        if (world.getBlockEntity(anchor) instanceof WitnessStoneBlockEntity stone) {
            stone.configure(kind, seed);
            // Tracking happens only for a ServerLevel on its own server thread; otherwise the
            // stone is configured but not registered here.
            if (world instanceof ServerLevel server && server.getServer().isSameThread()) SiteEvents.track(server, anchor);
            return true;
        }
        // Reaching this means the marker offset holds no witness stone entity after placement.
        throw new IllegalStateException("Missing landmark anchor at " + anchor);
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A 16x16 column over flat terrain: stone to y 59, dirt to 62, grass at 63 with tufts above; changes kept sparsely. */
public class LevelChunk {
    public static final int SURFACE = 63;
    private final ChunkPos pos;
    private final Map<Integer, BlockState> changed = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public int top = SURFACE + 1;
    public boolean fresh = true;
    public LevelChunk(ChunkPos pos) { this.pos = pos; }
    public ChunkPos getPos() { return pos; }
    public Set<BlockPos> getBlockEntitiesPos() { return blockEntities.keySet(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    private static int index(BlockPos p) { return p.getY() << 8 | (p.getZ() & 15) << 4 | p.getX() & 15; }
    public BlockState getBlockState(BlockPos p) {
        BlockState state = changed.get(index(p));
        return state != null ? state : terrain(p.getX(), p.getY(), p.getZ());
    }
    public BlockState setBlockState(BlockPos p, BlockState state) {
        // Always returns the old state, even when it is unchanged, and never adds or removes block
        // entities; Minecraft's chunk returns null when nothing changes and handles block entities
        // itself.
        BlockState old = getBlockState(p);
        changed.put(index(p), state);
        top = Math.max(top, p.getY());
        return old;
    }
    private static BlockState terrain(int x, int y, int z) {
        if (y <= SURFACE - 4) return Blocks.STONE.defaultBlockState();
        if (y < SURFACE) return Blocks.DIRT.defaultBlockState();
        if (y == SURFACE) return Blocks.GRASS_BLOCK.defaultBlockState();
        return y == SURFACE + 1 && Math.floorMod(x * 31 + z * 17, 7) == 0 ? Blocks.SHORT_GRASS.defaultBlockState() : Blocks.AIR.defaultBlockState();
    }
}

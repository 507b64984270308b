// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** The chunk being generated, seen by features: writes stay inside it and run no block hooks. */
public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkPos center;
    public WorldGenRegion(ServerLevel level, ChunkPos center) { this.level = level; this.center = center; }
    @Override public long getSeed() { return level.getSeed(); }
    /**
     * Only the center chunk is writable, whereas the game's region also lets features write into
     * the chunks around it.
     */
    @Override public boolean ensureCanWrite(BlockPos pos) { return pos.getX() >> 4 == center.x() && pos.getZ() >> 4 == center.z() && pos.getY() >= getMinY() && pos.getY() <= getMaxY(); }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { return ensureCanWrite(pos) && level.setBlock(pos, state, flags, false); }
    @Override public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return level.getBlockEntity(pos); }
    @Override public int getHeight(Heightmap.Types type, int x, int z) { return level.getHeight(type, x, z); }
    @Override public int getMinY() { return level.getMinY(); }
    @Override public int getMaxY() { return level.getMaxY(); }
    @Override public Holder<Biome> getBiome(BlockPos pos) { return level.getBiome(pos); }
    @Override public RandomSource getRandom() { return level.getRandom(); }
}

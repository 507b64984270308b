// Stand-in for Minecraft 26.1.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelAccessor extends BlockGetter {
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    int getHeight(Heightmap.Types type, int x, int z);
    int getMinY();
    int getMaxY();
    Holder<Biome> getBiome(BlockPos pos);
    RandomSource getRandom();
}

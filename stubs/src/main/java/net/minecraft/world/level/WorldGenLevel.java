// Stand-in for Minecraft 26.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface WorldGenLevel extends LevelAccessor {
    long getSeed();
    boolean ensureCanWrite(BlockPos pos);
}

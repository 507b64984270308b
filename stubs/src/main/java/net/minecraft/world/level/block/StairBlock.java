// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

/**
 * This has facing only; Minecraft's stairs extend Block and add half, shape and waterlogged.
 */
public class StairBlock extends HorizontalDirectionalBlock {
    public StairBlock(Properties properties) { super(properties); }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

/**
 * Minecraft's ladder extends Block with its own FACING and WATERLOGGED.
 */
public class LadderBlock extends HorizontalDirectionalBlock {
    public LadderBlock(Properties properties) { super(properties); }
}

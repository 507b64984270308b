package dev.pelrilix.block;

import net.minecraft.world.level.block.HorizontalDirectionalBlock;

/**
 * A string of bones hung from a beam, facing the way the site faces.
 */
public final class BoneChimeBlock extends HorizontalDirectionalBlock {
    public BoneChimeBlock(Properties settings) {
        super(settings);
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class BellBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<BellAttachType> ATTACHMENT = BlockStateProperties.BELL_ATTACHMENT;
    public BellBlock(Properties properties) { super(properties); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, ATTACHMENT); }
    /**
     * Rings from any face and always succeeds; Minecraft rings only on a suitable hit and passes
     * otherwise.
     */
    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        level.playSound(null, pos, SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block.bell.use")), SoundSource.BLOCKS, 2.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Opening a chest rolls its loot table once and hands the player everything inside. */
public class ChestBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * Has only FACING; Minecraft's chest also carries type and waterlogged properties.
     */
    public ChestBlock(Properties properties) { super(properties); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level.getBlockEntity(pos) instanceof ChestBlockEntity chest) chest.open(player);
        return InteractionResult.SUCCESS;
    }
}

/*
 * Defines the site stone as a horizontally facing block that owns a WitnessStoneBlockEntity. Using
 * it with an empty hand gives the player the SiteLore book for the kind stored in that entity, but
 * only if generation configured the entity. Removing the block tells SiteEvents to forget the
 * position.
 */
package dev.pelrilix.block;

import dev.pelrilix.world.SiteEvents;
import dev.pelrilix.world.SiteLore;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The carved stone that anchors a site. A generated stone hands its reader the site's book;
 * removing it drops it from the site index.
 */
public final class WitnessStoneBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public WitnessStoneBlock(Properties settings) {
        super(settings);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WitnessStoneBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // PASS covers a missing block entity and a stone never configured by generation, such as
        // one placed by hand, and lets other interaction handling proceed.
        if (!(world.getBlockEntity(pos) instanceof WitnessStoneBlockEntity stone) || !stone.generated()) return InteractionResult.PASS;
        // Only the server adds the book, so the player gets one copy; the client still returns
        // SUCCESS so the use registers on both sides.
        if (!world.isClientSide()) player.addItem(SiteLore.book(stone.kind()));
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean movedByPiston) {
        // Runs on removal, keeping the SiteEvents index from holding a position where no stone
        // stands.
        SiteEvents.untrack(world, pos);
    }
}

/*
 * Defines the ward block, whose state holds a charge count from 0 to 4 that starts at 4. It keeps
 * the level's EncounterState ward set in step with where wards stand: placing a ward adds its
 * position, removing one deletes it, and each change marks the state dirty so the set gets saved.
 */
package dev.pelrilix.block;

import dev.pelrilix.director.EncounterState;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A ward of amethyst, iron, charcoal and a lantern. It is placed with all its charges, and the
 * director knows where every placed ward stands.
 */
public final class ThresholdWardBlock extends Block {
    public static final IntegerProperty CHARGES = IntegerProperty.create("charges", 0, 4);

    public ThresholdWardBlock(Properties settings) {
        super(settings);
        registerDefaultState(defaultBlockState().setValue(CHARGES, 4));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CHARGES);
    }

    @Override
    protected void onPlace(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Skips client levels and cases where the old state was already this block, such as a
        // change to the charge count only, so only a new ward is recorded.
        if (world instanceof ServerLevel server && !oldState.is(this)) {
            EncounterState s = EncounterState.get(server);
            // The position is made immutable because the caller may pass a mutable BlockPos;
            // storing that one would let its coordinates change while it sits inside the set.
            s.wards.add(pos.immutable());
            s.setDirty();
        }
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean movedByPiston) {
        EncounterState s = EncounterState.get(world);
        // BlockPos equality is by coordinates, so the removal works whether or not the argument is
        // the same object that was stored.
        s.wards.remove(pos);
        s.setDirty();
    }
}

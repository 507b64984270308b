// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;
    private final Set<TagKey<Block>> tags = new HashSet<>();
    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        defaultState = stateDefinition.any();
    }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    /**
     * Tags sit on the block itself, filled by Blocks, rather than coming from tag data.
     */
    public Set<TagKey<Block>> tags() { return tags; }
    /** Shapes never depend on neighbours in the stand-in, so the state stays as it is. */
    public static BlockState updateFromNeighbourShapes(BlockState state, LevelAccessor level, BlockPos pos) { return state; }
    /**
     * Gives the bare id, where Minecraft wraps it as Block{id}.
     */
    @Override public String toString() { var id = BuiltInRegistries.BLOCK.getKey(this); return id == null ? "Block" : id.toString(); }
}

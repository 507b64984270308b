// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

/** A block with a value for each of its properties; equal values make equal states. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return block.tags().contains(tag); }
    public boolean isAir() { return block.properties().air; }
    public boolean canBeReplaced() { return block.properties().replaceable || isAir(); }
    /**
     * Blocks marked liquid give water and all others give empty; Minecraft gives each state its
     * own fluid, such as lava or a waterlogged block's water.
     */
    public FluidState getFluidState() { return block.properties().liquid ? FluidState.WATER : FluidState.EMPTY; }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    /** Solid full blocks: they carry redstone, stop movement and block sight. */
    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return blocksMotion(); }
    public boolean blocksMotion() { return block.properties().solid && !(values.containsKey(net.minecraft.world.level.block.DoorBlock.OPEN) && getValue(net.minecraft.world.level.block.DoorBlock.OPEN)); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) values.get(property);
    }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        // Makes a new state on each call and never checks the value; Minecraft reuses one instance
        // per combination and throws IllegalArgumentException for a value the property does not
        // allow.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }
    public BlockState rotate(Rotation rotation) { return block.rotate(this, rotation); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean movedByPiston) { block.onPlace(this, level, pos, old, movedByPiston); }
    public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) { block.affectNeighborsAfterRemoval(this, level, pos, movedByPiston); }
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}

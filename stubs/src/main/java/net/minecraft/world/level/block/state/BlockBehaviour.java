// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties properties() { return properties; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean movedByPiston) {}
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {}
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }

    /**
     * A plain holder with public flags, unlike Minecraft's builder, which keeps its settings
     * private.
     */
    public static class Properties {
        public ResourceKey<Block> id;
        public boolean solid = true, replaceable, air, liquid;
        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties noCollision() { solid = false; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties air() { air = true; solid = false; replaceable = true; return this; }
        public Properties liquid() { liquid = true; solid = false; replaceable = true; return this; }
    }
}

/*
 * On the server, sends 30 flame particles two blocks above the user, calls repel(200) on every
 * living skinwalker in range, and uses up one flare whether or not any skinwalker was found.
 */
package dev.pelrilix.item;

import dev.pelrilix.entity.SkinwalkerEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A flare buys distance: every skinwalker within 16 blocks retreats.
 */
public final class FlareItem extends Item {
    public FlareItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        if (world instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 2, player.getZ(), 30, 0.5, 0.5, 0.5, 0.05);
            // The search area is the player's box grown 16 blocks on every side, a cube rather
            // than a sphere, so a skinwalker near a corner can be about 28 blocks away in a
            // straight line.
            for (SkinwalkerEntity mob : server.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(16), e -> e.isAlive())) mob.repel(200);
            player.getItemInHand(hand).consume(1, player);
        }
        // SUCCESS is returned on both sides, but only the server branch uses up the item.
        return InteractionResult.SUCCESS;
    }
}

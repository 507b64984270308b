/*
 * On the server only, use aims a point 16 blocks out from the player's eyes along the look. It
 * calls lureTo with that point on every living SkinwalkerEntity whose box meets the player's box
 * grown by 32 on each side, then consumes one of the held stack; the client just reports success.
 */
package dev.pelrilix.item;

import dev.pelrilix.entity.SkinwalkerEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown where the player aims, 16 blocks ahead; skinwalkers within 32 blocks go to it.
 */
public final class LureItem extends Item {
    public LureItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        if (world instanceof ServerLevel server) {
            // The view vector has length 1, so eyes at (0, 65, 0) looking due east give the point
            // (16, 65, 0).
            Vec3 point = player.getEyePosition().add(player.getViewVector(1).scale(16));
            for (SkinwalkerEntity mob : server.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(32), e -> e.isAlive())) mob.lureTo(point);
            player.getItemInHand(hand).consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }
}

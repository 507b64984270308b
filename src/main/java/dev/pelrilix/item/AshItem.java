/*
 * Spends one ash to call EncounterDirector.banish, only on the server and only on the skinwalker
 * LanternItem.inView picks within 4 blocks, and only if isExposed() is true for it and its health
 * is below its maximum. If any check fails, the result is PASS and the stack is untouched.
 */
package dev.pelrilix.item;

import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.entity.SkinwalkerEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Banishment ash: reveal it, wound it, use the ash at close range. Anything else wastes nothing.
 */
public final class AshItem extends Item {
    public AshItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        // inView returns null off the server, so on the client mob is null and the check below
        // returns PASS.
        SkinwalkerEntity mob = LanternItem.inView(player, 4);
        if (!(world instanceof ServerLevel server) || !(player instanceof ServerPlayer sp) || mob == null
                || !mob.isExposed() || mob.getHealth() >= mob.getMaxHealth()) return InteractionResult.PASS;
        EncounterDirector.banish(server, sp, mob);
        // One ash is consumed only after banish has been called.
        player.getItemInHand(hand).consume(1, player);
        return InteractionResult.SUCCESS;
    }
}

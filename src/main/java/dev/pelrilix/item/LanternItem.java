package dev.pelrilix.item;

import dev.pelrilix.entity.SkinwalkerEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Light makes the skinwalker wear its own face: each use on one in view adds to its exposure
 * until it retreats.
 */
public final class LanternItem extends Item {
    public LanternItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        SkinwalkerEntity mob = inView(player, 24);
        if (mob == null) return InteractionResult.PASS;
        mob.illuminate();
        return InteractionResult.SUCCESS;
    }

    /**
     * The closest living skinwalker within range that the player is looking almost straight at
     * and can see, or null.
     */
    public static SkinwalkerEntity inView(Player player, double range) {
        if (!(player.level() instanceof ServerLevel world)) return null;
        SkinwalkerEntity best = null;
        for (SkinwalkerEntity mob : world.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(range), e -> e.isAlive())) {
            boolean looking = player.hasLineOfSight(mob) && player.getViewVector(1).dot(mob.getEyePosition().subtract(player.getEyePosition()).normalize()) > 0.95;
            if (looking && player.distanceToSqr(mob) <= range * range && (best == null || player.distanceToSqr(mob) < player.distanceToSqr(best))) best = mob;
        }
        return best;
    }
}

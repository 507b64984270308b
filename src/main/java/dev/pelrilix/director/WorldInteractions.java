/*
 * Hooks block use and block breaking so player actions feed the encounter director. Doors used in
 * the overworld, and blocks broken in any server level, make nearby live SkinwalkerEntity
 * instances hear the position. Door use seen by one of them is tracked in EncounterState, and
 * night bell rings count toward the bell secret. The use hook always returns PASS, so vanilla
 * handling of the click continues.
 */
package dev.pelrilix.director;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.entity.SkinwalkerEntity;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.phys.Vec3;

public final class WorldInteractions {
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Client-side calls, non-server players, other dimensions, spectators and a disabled
            // config all pass through with no effect.
            if (!(world instanceof ServerLevel server) || !(player instanceof ServerPlayer sp) || world.dimension() != Level.OVERWORLD || player.isSpectator() || !HorrorConfig.INSTANCE.enabled) return InteractionResult.PASS;
            var block = world.getBlockState(hit.getBlockPos()); var s = EncounterState.get(server);
            var mobs = server.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(32), e -> e.isAlive());
            if (block.getBlock() instanceof DoorBlock) {
                mobs.forEach(m -> m.hear(Vec3.atCenterOf(hit.getBlockPos())));
                if (mobs.stream().anyMatch(m -> m.hasLineOfSight(player))) {
                    // Using the same door again raises doorVisits. A different door resets the
                    // count to 1 and stores an immutable copy, since the hit position may be
                    // mutable.
                    if (hit.getBlockPos().equals(s.observedDoor)) s.doorVisits++; else { s.observedDoor = hit.getBlockPos().immutable(); s.doorVisits = 1; }
                    s.lastObservedDoor = s.clock;
                    if (block.getValue(DoorBlock.OPEN) && s.warnings >= 3) ChatVoice.say(sp, s, 7);
                    s.setDirty();
                }
            }
            // three bell rings in quick succession at night unlock the bell secret
            if (block.is(Blocks.BELL) && Pacing.isNight(world.getOverworldClockTime()) && !s.bellSecret && !player.isCreative()) {
                // Rings less than 200 clock ticks apart extend the streak, and a longer pause
                // restarts it at 1. For example, rings at clock 100, 250 and 400 reach 3 and
                // schedule the reply for 480.
                s.bellRings = s.clock - s.lastBell < 200 ? s.bellRings + 1 : 1; s.lastBell = s.clock;
                if (s.bellRings >= 3) { s.bellSecret = true; s.bellReplyAt = s.clock + 80; } s.setDirty();
            }
            return InteractionResult.PASS;
        });
        // Breaking a block uses a 20-block radius instead of 32 and skips the dimension and config
        // checks.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, entity) -> { if (world instanceof ServerLevel server) for (var s : server.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(20), e -> e.isAlive())) s.hear(Vec3.atCenterOf(pos)); });
    }
}

/*
 * Keeps a per-world index, `EncounterState.loadedSites`, from packed chunk coordinates to witness
 * stone positions, and drives a timed scene at whichever indexed stone is nearest a player. Chunk
 * load fills the index with generated stones, chunk unload drops that chunk's entry, and
 * `track`/`untrack` maintain single positions; all of these act only in the overworld. `nearest`
 * searches the index by chunk and re-checks the live block entity. `tick` uses it to step the
 * stone through stages 0 to 3, sharing cooldowns and the `nextEvent` and `lastChat` timers with
 * the rest of `EncounterState`, and returns a weight for the caller.
 */
package dev.pelrilix.world;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.director.Pacing;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public final class SiteEvents {
    private SiteEvents() {
    }

    public static void register() {
        // Loading a chunk rebuilds its index entry from its block entities; only stones whose
        // `generated()` is true are tracked.
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk, newChunk) -> {
            if (world.dimension() != Level.OVERWORLD) {
                return;
            }
            // `Set.copyOf` snapshots the positions, so the loop does not iterate the chunk's live
            // key set while looking up entities.
            for (BlockPos position : Set.copyOf(chunk.getBlockEntitiesPos())) {
                BlockEntity entity = chunk.getBlockEntity(position);
                if (entity instanceof WitnessStoneBlockEntity marker && marker.generated()) {
                    track(world, position);
                }
            }
        });
        ServerChunkEvents.CHUNK_UNLOAD.register((world, chunk) -> {
            if (world.dimension() == Level.OVERWORLD) {
                // The whole chunk entry is dropped, so the index only covers loaded chunks and is
                // refilled when the chunk loads again.
                EncounterState.get(world).loadedSites.remove(chunk.getPos().pack());
            }
        });
    }

    /**
     * The key is the chunk of the block (x >> 4, z >> 4, correct for negatives too); the set
     * ignores duplicates, and `immutable()` stores a copy that a mutable caller's position cannot
     * change later.
     */
    public static void track(ServerLevel world, BlockPos pos) {
        if (world.dimension() != Level.OVERWORLD) {
            return;
        }
        EncounterState.get(world).loadedSites
                .computeIfAbsent(ChunkPos.pack(pos.getX() >> 4, pos.getZ() >> 4), ignored -> new LinkedHashSet<>())
                .add(pos.immutable());
    }

    /**
     * Removes one position and deletes the chunk key once its set is empty, so later lookups see
     * null rather than an empty set.
     */
    public static void untrack(ServerLevel world, BlockPos pos) {
        if (world.dimension() != Level.OVERWORLD) {
            return;
        }
        Map<Long, Set<BlockPos>> index = EncounterState.get(world).loadedSites;
        long chunk = ChunkPos.pack(pos.getX() >> 4, pos.getZ() >> 4);
        Set<BlockPos> entries = index.get(chunk);
        if (entries != null) {
            entries.remove(pos);
            if (entries.isEmpty()) {
                index.remove(chunk);
            }
        }
    }

    /**
     * Scans a square of chunks sized by rounding up `radius / 16`: 160 gives 10, so a 21 by 21
     * area; 24 gives 2, so 5 by 5. Distance is 3D squared, and the limit starts at `radius`
     * squared, so a stone exactly at `radius` still counts. Returns null when nothing qualifies.
     */
    public static WitnessStoneBlockEntity nearest(ServerLevel world, BlockPos pos, int radius) {
        Map<Long, Set<BlockPos>> index = EncounterState.get(world).loadedSites;
        WitnessStoneBlockEntity nearest = null;
        double best = (double) radius * radius;
        int chunks = (radius + 15) / 16;
        int centerX = pos.getX() >> 4;
        int centerZ = pos.getZ() >> 4;
        for (int x = centerX - chunks; x <= centerX + chunks; x++) {
            for (int z = centerZ - chunks; z <= centerZ + chunks; z++) {
                Set<BlockPos> positions = index.get(ChunkPos.pack(x, z));
                // The `hasChunk` check skips unloaded chunks before any block entity lookup.
                if (positions == null || !world.hasChunk(x, z)) {
                    continue;
                }
                for (BlockPos position : positions) {
                    double distance = pos.distSqr(position);
                    // Using `<=` means a later stone at an equal distance replaces an earlier one.
                    // Stale entries without a generated stone are skipped, not removed.
                    if (distance <= best && world.getBlockEntity(position) instanceof WitnessStoneBlockEntity marker && marker.generated()) {
                        nearest = marker;
                        best = distance;
                    }
                }
            }
        }
        return nearest;
    }

    /**
     * Returns 0 whenever a gate fails. Otherwise it returns 0.75 (chapter 3 or more) or 0.4 while
     * the nearest stone is past stage 0 and its scene is not done, else 0.15. Stage 0 waits for
     * proximity, stage 1 plays a sound, and stage 2 may whisper in chat and then sets stage 3.
     */
    public static float tick(ServerLevel world, ServerPlayer player, EncounterState state, int chapter) {
        if (!HorrorConfig.INSTANCE.siteEvents || !HorrorConfig.INSTANCE.enabled || player.isCreative()
                || player.isSpectator() || player.isSleeping() || !player.isAlive()
                || player.level() != world || state.active != null || state.clock < state.recoveryUntil
                || state.peaceUntilDay > Math.floorDiv(world.getOverworldClockTime(), 24_000L)) {
            // The peace check compares against the day index: a clock time of 50,000 gives
            // `floorDiv` 2, so `peaceUntilDay` 3 still blocks.
            return 0.0F;
        }
        // A 24-block radius means only a 5 by 5 chunk area is searched per call.
        WitnessStoneBlockEntity nearest = nearest(world, player.blockPosition(), 24);
        if (nearest == null) {
            return 0.0F;
        }
        if (nearest.sceneDone()) {
            return 0.0F;
        }
        // `firstDayGraceSeconds * 20` turns seconds into ticks, so 300 seconds blocks until clock
        // 6,000. Outside night, or below chapter 2, the linger counter is reset so proximity must
        // build up again.
        if (state.clock < HorrorConfig.INSTANCE.firstDayGraceSeconds * 20L || !Pacing.isNight(world.getOverworldClockTime()) || chapter < 2) {
            nearest.resetLinger();
            return 0.0F;
        }
        // The stone counts linger on each qualifying call; stage 0 acts only once `proximityTicks`
        // reaches 100.
        nearest.linger();
        if (nearest.stage() == 0) {
            if (nearest.proximityTicks() < 100 || state.clock < state.siteCooldownUntil || state.clock < state.nextEvent) {
                return 0.0F;
            }
            // Moves to stage 1, due to advance 100 ticks later. Site cooldown lasts 2,400 ticks,
            // and `nextEvent` is pushed at least 800 ahead but never pulled earlier.
            nearest.scene(1, state.clock + 100L);
            state.siteCooldownUntil = state.clock + 2_400L;
            state.nextEvent = Math.max(state.nextEvent, state.clock + 800L);
            state.warnings++;
            state.discoveries = Math.max(state.discoveries, 1);
            state.setDirty();
            // The hollow well plays its reply 3 blocks below the stone's centre, while every other
            // kind plays a murmur 1 block above.
            EncounterDirector.sound(world, Vec3.atCenterOf(nearest.getBlockPos()).add(0.0D, nearest.kind() == SiteKind.HOLLOW_WELL ? -3.0D : 1.0D, 0.0D), nearest.kind() == SiteKind.HOLLOW_WELL ? ModContent.WELL_REPLY : ModContent.STONE_MURMUR, 0.6F);
            EncounterDirector.award(player, "found_landmark");
        } else if (state.clock >= nearest.nextStageTick()) {
            if (nearest.stage() == 1) {
                Vec3 position = Vec3.atCenterOf(nearest.getBlockPos());
                // The sound source sits 8 blocks up for the survey tower, 3 blocks down for the
                // well and 1 block up otherwise.
                double height = nearest.kind() == SiteKind.SURVEY_TOWER ? 8.0D : (nearest.kind() == SiteKind.HOLLOW_WELL ? -3.0D : 1.0D);
                SoundEvent sound = switch (nearest.kind()) {
                    case WATCHSTONES -> ModContent.WHISPER;
                    case HOLLOW_WELL -> ModContent.WELL_REPLY;
                    case BELL_CHAPEL -> ModContent.BELL_ECHO;
                    case NAMELESS_GRAVES -> ModContent.WHISPER;
                    case SURVEY_TOWER -> ModContent.FOOTSTEP;
                    case ABANDONED_CAMP -> ModContent.WHISPER;
                    case OBSERVER_HUT -> ModContent.KNOCK;
                    case SHED_DEN -> ModContent.BREATH;
                    default -> ModContent.WHISPER;
                };
                EncounterDirector.sound(world, position.add(0.0D, height, 0.0D), sound, 0.75F);
                // Spawns 16 ash particles spread 3 blocks across x and z and 0.5 vertically, 1
                // block above the centre.
                world.sendParticles(ParticleTypes.ASH, position.x, position.y + 1.0D, position.z, 16, 3.0D, 0.5D, 3.0D, 0.007D);
                // Stage 2 becomes due 100 ticks later.
                nearest.scene(2, state.clock + 100L);
            } else {
                // One whisper per site kind, tracked as a bit per kind.
                int bit = 1 << nearest.kind().ordinal();
                // Each kind's bit is below 12, so all kinds fit in the int. If chat is off, the
                // kind already whispered, or fewer than 2,000 ticks have passed since the last
                // chat, no message is sent, yet the stage below still moves to 3.
                if (HorrorConfig.INSTANCE.chatMessages && (state.siteWhispers & bit) == 0 && state.clock - state.lastChat >= 2_000L) {
                    String line = switch (nearest.kind()) {
                        case WATCHSTONES -> "we were facing you the whole time.";
                        case HOLLOW_WELL -> "something below you held its breath.";
                        case BELL_CHAPEL -> "you are not the congregation.";
                        case NAMELESS_GRAVES -> "there is still an empty one.";
                        case SURVEY_TOWER -> "i can wait at the bottom.";
                        case ABANDONED_CAMP -> "who slept in the third bed?";
                        case OBSERVER_HUT -> "the knocking came from inside.";
                        case SHED_DEN -> "none of these were mine.";
                        default -> "someone left this here for you.";
                    };
                    player.sendSystemMessage(Component.literal("<???> " + line).withStyle(ChatFormatting.GRAY));
                    state.siteWhispers |= bit;
                    state.lastChat = state.clock;
                    state.setDirty();
                }
                // Stage 3 is set with no follow-up tick, and `nextEvent` is held at least 600
                // ticks ahead.
                nearest.scene(3, 0L);
                state.nextEvent = Math.max(state.nextEvent, state.clock + 600L);
                state.setDirty();
            }
        }
        // The weight is read after any stage change, so the call that reaches stage 1 already
        // returns 0.4 or 0.75.
        return nearest.stage() > 0 && !nearest.sceneDone() ? (chapter >= 3 ? 0.75F : 0.4F) : 0.15F;
    }
}

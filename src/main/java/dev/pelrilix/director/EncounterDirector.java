/*
 * Runs a once-per-second encounter director for a single player. tick calls it every 20 server
 * ticks with the overworld and the first listed player. tickForPlayer then advances the clock in a
 * persisted EncounterState by 20 and decides whether to play a sound, send a chat line or spawn a
 * skinwalker, doppelganger or watcher. Each call to tickForPlayer sends exactly one sync, which
 * pushes tension, chapter and hunt flags to the client. The spawn helpers record UUIDs and expiry
 * times in the shared state, and encounterEnded and banish clear them. preview plays the same
 * effects for creative testing and pauses normal direction until previewUntil passes.
 */
package dev.pelrilix.director;

import dev.pelrilix.PelriLix;
import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.ThresholdWardBlock;
import dev.pelrilix.entity.DoppelgangerEntity;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.entity.WatcherEntity;
import dev.pelrilix.network.AtmospherePayload;
import dev.pelrilix.world.SiteEvents;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class EncounterDirector {
    public static void tick(MinecraftServer server) {
        // Runs only on integrated servers outside game tests, and only when the tick count is a
        // multiple of 20. tickForPlayer therefore runs once per second, which is why its clock
        // step is 20.
        if (!server.isDedicatedServer() && !(server instanceof GameTestServer) && server.getTickCount() % 20 == 0) {
            ServerLevel world = server.overworld();
            if (server.getPlayerList().getPlayers().isEmpty()) {
                return;
            }
            ServerPlayer player =
                    server.getPlayerList().getPlayers().getFirst();
            tickForPlayer(world, player);
        }
    }

    public static void tickForPlayer(ServerLevel world, ServerPlayer player) {
        EncounterState s = EncounterState.get(world);
        // The state clock counts ticks and advances only here. Every deadline (nextEvent,
        // recoveryUntil, activeUntil, watcherUntil) is compared against it, not against the world
        // time.
        s.clock += 20;
        s.setDirty();
        // Long.MIN_VALUE marks a state that has never ticked. The first call stores the day index
        // and delays the first event by the grace period; for example, 60 seconds gives nextEvent
        // = clock + 1200.
        if (s.firstDay == Long.MIN_VALUE) {
            s.firstDay = Math.floorDiv(world.getOverworldClockTime(), 24000L);
            s.nextEvent = s.clock + HorrorConfig.INSTANCE.firstDayGraceSeconds * 20L;
        }
        int chapter = Pacing.chapter(s.firstDay, world.getOverworldClockTime());

        // While a creative preview runs, normal direction is skipped and the client is held at
        // chapter 3 with high tension.
        if (player.isCreative() && s.clock < s.previewUntil) {
            sync(player, s, 3, 0.9F, false);
            return;
        }

        // A pending bell reply fires once, because bellReplyAt is reset to 0 before the rewards
        // are given.
        if (HorrorConfig.INSTANCE.enabled && s.bellReplyAt > 0 && s.clock >= s.bellReplyAt && player.isAlive()
                && player.level() == world) {
            s.bellReplyAt = 0;
            soundBehind(world, player, ModContent.CRY, 18, 1.0F);
            player.addItem(new ItemStack(ModContent.REMNANT));
            award(player, "third_bell");
            ChatVoice.say(player, s, 20);
        }

        // While the player is dead, each tick renews the recovery deadline. On the first living
        // tick afterwards, nextEvent jumps to that deadline, so nothing happens right after
        // respawn.
        if (!player.isAlive()) {
            s.dead = true;
            s.recoveryUntil = s.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
        } else if (s.dead) {
            s.dead = false;
            s.nextEvent = s.recoveryUntil;
        }

        boolean eligible = HorrorConfig.INSTANCE.enabled && player.isAlive() && !player.isCreative()
                && !player.isSpectator() && player.level().dimension() == Level.OVERWORLD
                && world.getDifficulty() != Difficulty.PEACEFUL;
        // A UUID resolves to null when its entity is unloaded or of another type. So mob or
        // watcher can be null while s.active or s.activeWatcher is still set.
        SkinwalkerEntity mob = s.active == null ? null : world.getEntity(s.active) instanceof SkinwalkerEntity e ? e : null;
        WatcherEntity watcher = s.activeWatcher == null ? null : world.getEntity(s.activeWatcher) instanceof WatcherEntity w ? w : null;

        // When the player can't be targeted, loaded entities are removed, both slots are cleared
        // and the next event is pushed at least 400 ticks (20 seconds) away.
        if (!eligible || player.isSleeping()) {
            if (mob != null) {
                mob.discard();
            }
            if (watcher != null) {
                watcher.discard();
            }
            s.active = null;
            s.activeWatcher = null;
            s.nextEvent = Math.max(s.nextEvent, s.clock + 400);
            sync(player, s, chapter, 0, false);
            return;
        }

        // A loaded skinwalker ends when it is dead, past activeUntil, or out in daylight. A hunt
        // that ends in daylight earns third_night.
        if (mob != null
                && (!mob.isAlive() || s.clock > s.activeUntil || !Pacing.isNight(world.getOverworldClockTime()))) {
            if (s.activeWasHunt && player.isAlive() && !Pacing.isNight(world.getOverworldClockTime())) {
                award(player, "third_night");
            }
            if (mob.isAlive()) {
                mob.discard();
            }
            s.active = null;
            s.activeWasHunt = false;
            s.ambienceUntil = 0;
            mob = null;
            s.recoveryUntil = s.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
        }
        // Handles an encounter whose mob isn't loaded: after activeUntil the slot is released even
        // though the entity was never found.
        if (s.active != null && s.clock > s.activeUntil) {
            s.active = null;
            s.activeWasHunt = false;
            s.recoveryUntil = s.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
        }
        // An expired watcher leaves through vanish rather than discard.
        if (s.activeWatcher != null && s.clock > s.watcherUntil) {
            if (watcher != null && watcher.isAlive()) {
                watcher.vanish();
            }
            s.activeWatcher = null;
        }

        long day = Math.floorDiv(world.getOverworldClockTime(), 24000L);
        boolean night = Pacing.isNight(world.getOverworldClockTime());
        // On the first tick of each night, the nightly counter resets, a long night is rolled at
        // most once per day, and the first event is delayed by 300 to 899 ticks.
        if (night && s.lastNight != day) {
            s.lastNight = day;
            s.tonight = 0;
            s.longNight = s.longNightDay != day && Pacing.longNightRoll(world.getRandom().nextFloat(), chapter);
            if (s.longNight) {
                s.longNightDay = day;
            }
            s.nextEvent = Math.max(s.nextEvent, s.clock + 300 + world.getRandom().nextInt(600));
            s.setDirty();
        }
        // Once day comes after a long night, long_night is awarded and the flag is cleared so the
        // award fires once.
        if (!night && s.longNight && s.longNightDay != Long.MIN_VALUE && day > s.longNightDay) {
            if (player.isAlive()) {
                award(player, "long_night");
            }
            s.longNight = false;
            s.setDirty();
        }

        // During peace days after a banish, or during recovery, only the client state is
        // refreshed, with zero tension.
        if (s.peaceUntilDay > day || s.clock < s.recoveryUntil) {
            sync(player, s, chapter, 0, false);
            return;
        }
        if (mob != null) {
            observeDoor(world, player, mob, s);
        }
        float siteTension = SiteEvents.tick(world, player, s, chapter);
        // For example, chapter 2 with a non-hunting mob gives 0.5. With no mob, a night inside the
        // 800-tick ambience window gives 0.36; otherwise the value is 0. The larger of this and
        // the site tension is sent.
        float tension = mob != null
                ? (mob.isHunting() ? 0.95F : chapter == 1 ? 0.18F : 0.5F)
                : (night && s.clock < s.ambienceUntil ? (chapter == 1 ? 0.16F : chapter == 2 ? 0.36F : 0.68F) : 0);
        sync(player, s, chapter, Math.max(tension, siteTension), mob != null && mob.isHunting());
        // A site event above 0.15 tension owns this tick, so no director event starts on top of
        // it.
        if (siteTension > 0.15F) {
            return;
        }

        if (s.active != null || s.clock < s.nextEvent) {
            return;
        }

        // Quiet pre-night foreshadowing: dusk footsteps, never combat.
        if (!night) {
            // A time of day past 10500 counts as dusk. This single chapter-1 footstep raises
            // warnings, which is passed to canHunt later.
            if (chapter == 1 && s.warnings == 0 && Math.floorMod(world.getOverworldClockTime(), 24000L) > 10500) {
                soundBehind(world, player, ModContent.FOOTSTEP, 9, 0.45F);
                s.warnings++;
                s.nextEvent = s.clock + 2400;
            }
            return;
        }
        // Once the night's count reaches the chapter budget (the long-night flag is passed in
        // too), only hints are given.
        if (s.tonight >= Pacing.budget(chapter, s.longNight)) {
            ChatVoice.hint(player, s);
            return;
        }

        // These extras ride on later events of the night, never the first. They don't raise
        // tonight or change nextEvent.
        if (s.tonight > 0 && world.getRandom().nextFloat() < (chapter == 1 ? 0.35F : 0.2F)) {
            ChatVoice.hint(player, s);
        }
        if (chapter >= 2 && s.tonight > 0 && world.getRandom().nextFloat() < (chapter >= 3 ? 0.14F : 0.08F)) {
            spawnDoppelganger(world, player);
        }

        // In chapter 3, the first event of a night has a 40% chance to be a watcher. On success it
        // counts toward tonight and ends this tick.
        if (chapter >= 3 && s.tonight == 0 && s.activeWatcher == null && world.getRandom().nextFloat() < 0.4F
                && spawnWatcher(world, player, s)) {
            s.tonight++;
            // Dividing by frequency shortens gaps as frequency grows; for example, gap 2000, roll
            // 300 and frequency 2.0 give clock + 1150.
            s.nextEvent = s.clock + (long) ((Pacing.gap(chapter) + world.getRandom().nextInt(600)) / HorrorConfig.INSTANCE.frequency);
            return;
        }
        // A hunt is tried at most once per day index and never near a charged ward. A failed spawn
        // retries after 400 ticks instead of falling through to the other events.
        if (Pacing.canHunt(chapter, s.warnings, s.tonight, s.clock >= s.recoveryUntil)
                && s.huntNight != (int) day && !protectedByWard(world, player.blockPosition())) {
            if (spawn(world, player, s, true, chapter)) {
                s.huntNight = (int) day;
                s.tonight++;
            } else {
                s.nextEvent = s.clock + 400;
            }
            return;
        }
        // Chapter 1 draws from events 0 to 2 and later chapters from 0 to 4.
        int event = world.getRandom().nextInt(chapter == 1 ? 3 : 5); // later chapters add whispers and knocks
        // Forces the cry first in chapter 1, but if the cry was also the last event, the check
        // below moves it to footsteps.
        if (s.tonight == 0 && chapter == 1) event = 0;
        // Repeats are avoided by stepping to the next index; for example, in chapter 1 a roll of 2
        // after lastEvent 2 becomes 0.
        if (event == s.lastEvent) {
            event = (event + 1) % (chapter == 1 ? 3 : 5);
        }
        // In chapter 3, before the day's hunt, the first two events are fixed as a cry and then a
        // whisper. This overrides the repeat check.
        if (chapter >= 3 && s.huntNight != (int) day && s.tonight < 2) event = s.tonight == 0 ? 0 : 3;
        // Only spawn attempts can fail; sound and chat events always count as happened.
        boolean happened = true;
        switch (event) {
            case 0 -> soundBehind(world, player, ModContent.CRY, chapter == 1 ? 45 : 26, chapter == 1 ? 0.75F : 1.2F);
            case 1 -> soundBehind(world, player, ModContent.FOOTSTEP, chapter == 1 ? 14 : 7, 0.7F);
            case 2 -> happened = spawn(world, player, s, false, chapter);
            case 3 -> {
                soundBehind(world, player, ModContent.WHISPER, 12, 0.7F);
                if (s.warnings >= 3) {
                    ChatVoice.sayOneOf(player, s, 1, 17, 14);
                }
            }
            case 4 -> {
                // A knock needs a door recorded by observeDoor that is within 20 blocks, in a
                // loaded chunk and still a door. Otherwise the event falls back to a skinwalker
                // spawn.
                if (s.observedDoor != null && s.observedDoor.closerThan(player.blockPosition(), 20) && world.hasChunkAt(s.observedDoor)
                        && world.getBlockState(s.observedDoor).getBlock() instanceof DoorBlock) {
                    sound(world, Vec3.atCenterOf(s.observedDoor), ModContent.KNOCK, 0.9F);
                    if (s.doorVisits >= 3) {
                        ChatVoice.say(player, s, 15);
                    } else {
                        ChatVoice.sayOneOf(player, s, 6, 12, 3);
                    }
                } else {
                    happened = spawn(world, player, s, false, chapter);
                }
            }
            default -> { }
        }
        // A failed spawn only costs a 400-tick retry delay; the counters and lastEvent are left
        // unchanged.
        if (!happened) {
            s.nextEvent = s.clock + 400;
            return;
        }
        // A successful event raises tonight and warnings and opens the 800-tick ambience window
        // used for tension. It also sets discoveries to at least 1.
        s.lastEvent = event;
        s.tonight++;
        s.warnings++;
        s.ambienceUntil = s.clock + 800;
        s.discoveries = Math.max(s.discoveries, 1);
        award(player, "first_sign");
        s.nextEvent = s.clock
                + (long) ((Pacing.gap(chapter) + world.getRandom().nextInt(900)) / HorrorConfig.INSTANCE.frequency);
    }

    /**
     * Places one skinwalker at a spot from SpawnLocator, using distances that depend on the
     * chapter, and records it as the active encounter. Returns false if an encounter is already
     * active, no spot is found or the entity can't be created or added.
     */
    public static boolean spawn(ServerLevel world, ServerPlayer player, EncounterState s, boolean hunt, int chapter) {
        if (s.active != null) {
            return false;
        }
        BlockPos pos = SpawnLocator.find(world, player, chapter == 1 ? 34 : 22, chapter == 1 ? 60 : 42);
        if (pos == null) {
            return false;
        }
        SkinwalkerEntity mob = ModContent.SKINWALKER.create(world, null, BlockPos.ZERO, EntitySpawnReason.MOB_SUMMONED, false, false);
        if (mob == null) {
            return false;
        }
        mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        mob.configure(player.getUUID(), chapter, hunt);
        // State is written before addFreshEntity, so a rejected add has to undo active below.
        s.active = mob.getUUID();
        s.activeWasHunt = hunt;
        // A hunt lasts the configured seconds plus 1000 ticks; for example, 120 seconds gives 3400
        // ticks. Other appearances last 700 ticks in chapter 1 and 1300 later.
        s.activeUntil = s.clock + (hunt ? HorrorConfig.INSTANCE.huntSeconds * 20L + 1000 : (chapter == 1 ? 700 : 1300));
        s.setDirty();
        if (!world.addFreshEntity(mob)) {
            s.active = null;
            return false;
        }
        return true;
    }

    /**
     * Doppelgangers aren't tracked in EncounterState, and the chat line is sent only after a
     * successful add.
     */
    public static boolean spawnDoppelganger(ServerLevel world, ServerPlayer player) {
        BlockPos pos = SpawnLocator.find(world, player, 18, 26);
        if (pos == null) {
            return false;
        }
        DoppelgangerEntity figure =
                ModContent.DOPPELGANGER.create(world, null, BlockPos.ZERO, EntitySpawnReason.MOB_SUMMONED, false, false);
        if (figure == null) {
            return false;
        }
        figure.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        figure.configure(player.getUUID());
        if (!world.addFreshEntity(figure)) {
            return false;
        }
        ChatVoice.sayOneOf(player, EncounterState.get(world), 2, 16, 19);
        return true;
    }

    public static boolean spawnWatcher(ServerLevel world, ServerPlayer player, EncounterState s) {
        if (s.activeWatcher != null) {
            return false;
        }
        BlockPos pos = SpawnLocator.find(world, player, 40, 60);
        if (pos == null) {
            return false;
        }
        WatcherEntity watcher = ModContent.WATCHER.create(world, null, BlockPos.ZERO, EntitySpawnReason.MOB_SUMMONED, false, false);
        if (watcher == null) {
            return false;
        }
        watcher.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        watcher.configure(player.getUUID(), player.position());
        // As in spawn, the slot is claimed before the add and released below if the add is
        // rejected.
        s.activeWatcher = watcher.getUUID();
        s.watcherUntil = s.clock + 2400; // 2 minutes
        s.setDirty();
        if (!world.addFreshEntity(watcher)) {
            s.activeWatcher = null;
            return false;
        }
        return true;
    }

    /**
     * Scene 10 clears preview skinwalkers within 96 blocks and ends the preview window. Scenes 0
     * to 3 play effects only. Any other scene replaces preview skinwalkers with a new one seven
     * blocks ahead.
     */
    public static void preview(ServerPlayer player, int scene) {
        ServerLevel world = player.level();
        EncounterState s = EncounterState.get(world);
        if (scene == 10) {
            for (SkinwalkerEntity mob : world.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(96), SkinwalkerEntity::isPreview)) {
                mob.discard();
            }
            s.previewUntil = 0;
            sync(player, s, 3, 0, false);
            return;
        }
        // This lasts 45 seconds, because the clock only moves through tickForPlayer at 20 per
        // call.
        s.previewUntil = s.clock + 900;
        switch (scene) {
            case 0 -> soundBehind(world, player, ModContent.CRY, 30, 1.0F);
            case 1 -> soundBehind(world, player, ModContent.FOOTSTEP, 6, 0.8F);
            case 2 -> {
                soundBehind(world, player, ModContent.WHISPER, 5, 0.7F);
                player.sendSystemMessage(Component.literal("<???> you heard that.").withStyle(ChatFormatting.GRAY));
            }
            case 3 -> { } // atmosphere only
            default -> {
                for (SkinwalkerEntity old : world.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(96), SkinwalkerEntity::isPreview)) {
                    old.discard();
                }
                SkinwalkerEntity mob = ModContent.SKINWALKER.create(world, null, BlockPos.ZERO, EntitySpawnReason.MOB_SUMMONED, false, false);
                Vec3 direction = Vec3.directionFromRotation(0, player.getYRot());
                // A yaw of 0 gives direction (0, 0, 1), so the mob appears at +7 z. Its yaw plus
                // 180 turns it to face the player.
                Vec3 pos = player.position().add(direction.x * 7, 0, direction.z * 7);
                mob.snapTo(pos.x, pos.y, pos.z, player.getYRot() + 180, 0);
                // Scenes 5 to 7 map to masks 1 to 3, and every other scene to 0. Scene 8 also
                // calls reveal, and scene 9 passes true as the last argument.
                int mask = switch (scene) {
                    case 5 -> 1;
                    case 6 -> 2;
                    case 7 -> 3;
                    default -> 0;
                };
                mob.configurePreview(player.getUUID(), mask, scene == 9);
                if (scene == 8) {
                    mob.reveal();
                }
                world.addFreshEntity(mob);
            }
        }
        sync(player, s, 3, 0.9F, false);
    }

    public static void sound(ServerLevel world, Vec3 pos, SoundEvent event, float volume) {
        // Volume is scaled by the global sound setting and pitch varies between 0.94 and 1.06. The
        // null player argument lets every nearby listener hear it.
        world.playSound(null, pos.x, pos.y, pos.z, event, SoundSource.HOSTILE,
                volume * HorrorConfig.INSTANCE.soundVolume, 0.94F + world.getRandom().nextFloat() * 0.12F);
    }

    /**
     * Grants the "event" criterion of the mod advancement with this id, and does nothing if the
     * server has no such advancement.
     */
    public static void award(ServerPlayer player, String id) {
        AdvancementHolder entry = player.level().getServer().getAdvancements().get(PelriLix.id(id));
        if (entry != null) {
            player.getAdvancements().award(entry, "event");
        }
    }

    public static void encounterEnded(ServerLevel world, SkinwalkerEntity mob, boolean survived) {
        EncounterState s = EncounterState.get(world);
        // Ignores any mob that isn't the tracked encounter, such as preview mobs, which never set
        // active.
        if (!mob.getUUID().equals(s.active)) {
            return;
        }
        if (s.activeWasHunt && survived) {
            // The reward goes to the first listed player, the same player tick drives.
            ServerPlayer player = world.getServer().getPlayerList().getPlayers().stream().findFirst().orElse(null);
            if (player != null && player.isAlive()) {
                award(player, "third_night");
            }
        }
        s.active = null;
        s.activeWasHunt = false;
        s.ambienceUntil = 0;
        s.recoveryUntil = s.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
        s.setDirty();
    }

    private static void soundBehind(ServerLevel world, ServerPlayer player, SoundEvent event, int distance, float volume) {
        // Places the sound the given distance behind where the player faces and 1 block up. Each
        // horizontal axis is then shifted by -4 to 4 blocks.
        Vec3 direction = Vec3.directionFromRotation(0, player.getYRot()).scale(-distance);
        Vec3 p = player.position().add(direction.x, 1.0, direction.z)
                .add(world.getRandom().nextInt(9) - 4, 0, world.getRandom().nextInt(9) - 4);
        sound(world, p, event, volume);
    }

    private static void sync(ServerPlayer player, EncounterState s, int chapter, float tension, boolean hunting) {
        // Clients that can't receive the atmosphere payload are skipped.
        if (ServerPlayNetworking.canSend(player, AtmospherePayload.ID)) {
            ServerPlayNetworking.send(player, new AtmospherePayload(tension, chapter, s.discoveries, hunting, s.longNight));
        }
    }

    private static void observeDoor(ServerLevel world, ServerPlayer player, SkinwalkerEntity mob, EncounterState s) {
        // Runs only when the clock is a multiple of 100 and the mob can see the player within 40
        // blocks (1600 is 40 squared).
        if (!mob.hasLineOfSight(player) || mob.distanceToSqr(player) > 1600 || s.clock % 100 != 0L) {
            return;
        }
        // Scans a 5x4x5 box around the player's feet and keeps the first door found. immutable()
        // is needed because betweenClosed reuses one mutable position.
        for (BlockPos p : BlockPos.betweenClosed(
                player.blockPosition().offset(-2, -1, -2), player.blockPosition().offset(2, 2, 2))) {
            if (world.getBlockState(p).getBlock() instanceof DoorBlock) {
                s.observedDoor = p.immutable();
                s.lastObservedDoor = s.clock;
                break;
            }
        }
    }

    /**
     * A ward protects only if it is within 8 blocks, in a loaded chunk, still a ward block and
     * holding at least one charge.
     */
    public static boolean protectedByWard(ServerLevel world, BlockPos pos) {
        EncounterState s = EncounterState.get(world);
        for (BlockPos p : s.wards) {
            if (p.closerThan(pos, 8) && world.hasChunkAt(p)) {
                BlockState block = world.getBlockState(p);
                if (block.is(ModContent.WARD) && block.getValue(ThresholdWardBlock.CHARGES) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Preview mobs just vanish. A real banish sets peaceUntilDay to the day plus 4; for example,
     * on day 10 it becomes 14, so days 10 to 13 stay quiet. It also sets discoveries to 5, clears
     * the encounter and drops three remnants.
     */
    public static void banish(ServerLevel world, ServerPlayer player, SkinwalkerEntity mob) {
        if (mob.isPreview()) {
            sound(world, mob.position(), ModContent.BANISH_SOUND, 1.0F);
            mob.discard();
            return;
        }
        EncounterState s = EncounterState.get(world);
        s.peaceUntilDay = Math.floorDiv(world.getOverworldClockTime(), 24000L) + 4;
        s.discoveries = 5;
        s.active = null;
        s.setDirty();
        s.activeWasHunt = false;
        s.ambienceUntil = 0;
        award(player, "banish");
        sound(world, mob.position(), ModContent.BANISH_SOUND, 1.0F);
        mob.spawnAtLocation(world, new ItemStack(ModContent.REMNANT, 3));
        mob.discard();
        player.sendSystemMessage(Component.literal("The woods exhale. Three quiet nights remain.").withStyle(ChatFormatting.GRAY));
    }
}

/*
 * Keeps one mutable record per level in the level's saved-data storage, fetched or created through
 * get(). Callers read and write the public fields directly and must call setDirty() afterwards so
 * the game writes the record out. CODEC maps it to and from a CompoundTag through load() and
 * save(). loadedSites is never written by save(), so it starts empty after each load and has to be
 * rebuilt from loaded chunks.
 */
package dev.pelrilix.director;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * The director's memory of one level: its clock, the chapter origin, tonight's events, the active
 * creatures, remembered doors and bells, site scenes and wards. Everything but the loaded-site
 * index is saved.
 */
public final class EncounterState extends SavedData {
    /**
     * xmap turns the compound-tag codec into one for this class, with load() for decoding and
     * save() for encoding.
     */
    public static final Codec<EncounterState> CODEC = CompoundTag.CODEC.xmap(EncounterState::load, EncounterState::save);
    /**
     * "pelrilix_encounter" is the saved-data name. The no-argument constructor supplies a fresh
     * record when none is stored, and DataFixTypes.LEVEL selects the data fixers run on old saves.
     */
    public static final SavedDataType<EncounterState> TYPE = new SavedDataType<>("pelrilix_encounter", EncounterState::new, CODEC, DataFixTypes.LEVEL);

    /**
     * clock is the time base for other fields; ChatVoice, for example, compares lastChat with it
     * and needs a gap of 2000.
     */
    public long clock, nextEvent, previewUntil, bellReplyAt, recoveryUntil, activeUntil, ambienceUntil, watcherUntil;
    /**
     * These three start at Long.MIN_VALUE rather than 0, and load() falls back to the same value,
     * so a missing key and a fresh state agree.
     */
    public long firstDay = Long.MIN_VALUE, lastNight = Long.MIN_VALUE, longNightDay = Long.MIN_VALUE, peaceUntilDay;
    public long lastObservedDoor, lastBell, lastChat, siteCooldownUntil;
    public int tonight, warnings, discoveries, doorVisits, bellRings, siteWhispers;
    /**
     * huntNight and lastEvent likewise start at Integer.MIN_VALUE and -1, values distinct from 0,
     * and load() uses the same defaults.
     */
    public int huntNight = Integer.MIN_VALUE, lastEvent = -1;
    public boolean dead, activeWasHunt, longNight, bellSecret;
    public UUID active, activeWatcher;
    public BlockPos observedDoor;
    /**
     * A LinkedHashSet drops duplicate positions and keeps placement order, so iteration and the
     * saved Wards array both follow the order wards were added.
     */
    public final Set<BlockPos> wards = new LinkedHashSet<>();
    /** Packed chunk position to the generated witness stones in it, rebuilt as chunks load. */
    public final Map<Long, Set<BlockPos>> loadedSites = new HashMap<>();

    /**
     * computeIfAbsent returns the stored record, or creates one through TYPE's constructor and
     * keeps it for later calls.
     */
    public static EncounterState get(ServerLevel world) {
        return world.getDataStorage().computeIfAbsent(TYPE);
    }

    /**
     * Every key has a fallback equal to the field's initial value, so a tag missing any key still
     * loads with that field as a new state would have it.
     */
    private static EncounterState load(CompoundTag tag) {
        EncounterState s = new EncounterState();
        s.clock = tag.getLongOr("Clock", 0); s.nextEvent = tag.getLongOr("NextEvent", 0); s.previewUntil = tag.getLongOr("PreviewUntil", 0);
        s.bellReplyAt = tag.getLongOr("BellReplyAt", 0); s.recoveryUntil = tag.getLongOr("RecoveryUntil", 0); s.activeUntil = tag.getLongOr("ActiveUntil", 0);
        s.ambienceUntil = tag.getLongOr("AmbienceUntil", 0); s.watcherUntil = tag.getLongOr("WatcherUntil", 0);
        s.firstDay = tag.getLongOr("FirstDay", Long.MIN_VALUE); s.lastNight = tag.getLongOr("LastNight", Long.MIN_VALUE);
        s.longNightDay = tag.getLongOr("LongNightDay", Long.MIN_VALUE); s.peaceUntilDay = tag.getLongOr("PeaceUntilDay", 0);
        s.lastObservedDoor = tag.getLongOr("LastObservedDoor", 0); s.lastBell = tag.getLongOr("LastBell", 0); s.lastChat = tag.getLongOr("LastChat", 0);
        s.siteCooldownUntil = tag.getLongOr("SiteCooldownUntil", 0);
        s.tonight = tag.getIntOr("Tonight", 0); s.warnings = tag.getIntOr("Warnings", 0); s.discoveries = tag.getIntOr("Discoveries", 0);
        s.doorVisits = tag.getIntOr("DoorVisits", 0); s.bellRings = tag.getIntOr("BellRings", 0); s.siteWhispers = tag.getIntOr("SiteWhispers", 0);
        s.huntNight = tag.getIntOr("HuntNight", Integer.MIN_VALUE); s.lastEvent = tag.getIntOr("LastEvent", -1);
        s.dead = tag.getBooleanOr("Dead", false); s.activeWasHunt = tag.getBooleanOr("ActiveWasHunt", false);
        s.longNight = tag.getBooleanOr("LongNight", false); s.bellSecret = tag.getBooleanOr("BellSecret", false);
        // An absent UUID key leaves the field null, which matches save() leaving the key out for
        // null.
        s.active = tag.getString("Active").map(UUID::fromString).orElse(null);
        s.activeWatcher = tag.getString("ActiveWatcher").map(UUID::fromString).orElse(null);
        // The door is stored as a packed long, and BlockPos.of unpacks it back into coordinates.
        s.observedDoor = tag.getLong("ObservedDoor").map(BlockPos::of).orElse(null);
        // An absent Wards array reads as empty, so the set stays empty.
        for (long ward : tag.getLongArray("Wards").orElse(new long[0])) s.wards.add(BlockPos.of(ward));
        return s;
    }

    /**
     * Writes each field under the key load() reads; null references are left out rather than
     * written as placeholders.
     */
    private CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putLong("Clock", clock); tag.putLong("NextEvent", nextEvent); tag.putLong("PreviewUntil", previewUntil);
        tag.putLong("BellReplyAt", bellReplyAt); tag.putLong("RecoveryUntil", recoveryUntil); tag.putLong("ActiveUntil", activeUntil);
        tag.putLong("AmbienceUntil", ambienceUntil); tag.putLong("WatcherUntil", watcherUntil);
        tag.putLong("FirstDay", firstDay); tag.putLong("LastNight", lastNight); tag.putLong("LongNightDay", longNightDay); tag.putLong("PeaceUntilDay", peaceUntilDay);
        tag.putLong("LastObservedDoor", lastObservedDoor); tag.putLong("LastBell", lastBell); tag.putLong("LastChat", lastChat);
        tag.putLong("SiteCooldownUntil", siteCooldownUntil);
        tag.putInt("Tonight", tonight); tag.putInt("Warnings", warnings); tag.putInt("Discoveries", discoveries);
        tag.putInt("DoorVisits", doorVisits); tag.putInt("BellRings", bellRings); tag.putInt("SiteWhispers", siteWhispers);
        tag.putInt("HuntNight", huntNight); tag.putInt("LastEvent", lastEvent);
        tag.putBoolean("Dead", dead); tag.putBoolean("ActiveWasHunt", activeWasHunt); tag.putBoolean("LongNight", longNight); tag.putBoolean("BellSecret", bellSecret);
        if (active != null) tag.putString("Active", active.toString());
        if (activeWatcher != null) tag.putString("ActiveWatcher", activeWatcher.toString());
        if (observedDoor != null) tag.putLong("ObservedDoor", observedDoor.asLong());
        // Wards are packed into a single long array with asLong, which load() reverses with
        // BlockPos.of.
        tag.putLongArray("Wards", wards.stream().mapToLong(BlockPos::asLong).toArray());
        return tag;
    }
}

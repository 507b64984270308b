// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.level.saveddata.*;

/** A level's saved data by id; relog() writes each through its codec and reads it back. */
public final class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, SavedDataType<?>> types = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        types.putIfAbsent(type.id(), type);
        // Always builds new data on the first request; Minecraft first tries to load a saved copy
        // from disk.
        return (T) cache.computeIfAbsent(type.id(), id -> type.constructor().get());
    }
    public void relog() {
        for (var entry : cache.entrySet()) entry.setValue(roundTrip(types.get(entry.getKey()), entry.getValue()));
    }
    @SuppressWarnings("unchecked")
    private static <T extends SavedData> T roundTrip(SavedDataType<T> type, SavedData data) {
        var saved = type.codec().encodeStart(NbtOps.INSTANCE, (T) data).getOrThrow();
        return type.codec().parse(NbtOps.INSTANCE, saved).getOrThrow();
    }
}

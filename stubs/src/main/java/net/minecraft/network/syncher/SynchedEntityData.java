// Stand-in for Minecraft 26.1.
package net.minecraft.network.syncher;

import java.util.*;

/** Values shared with clients; a changed value is reported to its holder, as a client would see it. */
public final class SynchedEntityData {
    private static int nextId;
    private final SyncedDataHolder holder;
    private final Map<Integer, Object> values;
    private SynchedEntityData(SyncedDataHolder holder, Map<Integer, Object> values) { this.holder = holder; this.values = values; }
    /**
     * One counter serves all classes; Minecraft numbers ids per class, continuing from its
     * superclass, so ids here differ.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(nextId++, serializer); }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) throw new IllegalArgumentException("Unknown synced data " + accessor.id());
        return (T) values.get(accessor.id());
    }
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        if (!Objects.equals(get(accessor), value)) { values.put(accessor.id(), value); holder.onSyncedDataUpdated(accessor); }
    }

    public static final class Builder {
        private final SyncedDataHolder holder;
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(SyncedDataHolder holder) { this.holder = holder; }
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) { values.put(accessor.id(), value); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(holder, values); }
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

/** A registry: ids to values, in registration order. */
public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new java.util.IdentityHashMap<>();
    /**
     * Registration is never frozen here; Minecraft rejects registering once its registries are
     * frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        registry.ids.put(value, id);
        return value;
    }
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.identifier(), value); }
    public T getValue(Identifier id) { return byId.get(id); }
    public Identifier getKey(T value) { return ids.get(value); }
    public java.util.Set<Identifier> keySet() { return byId.keySet(); }
}

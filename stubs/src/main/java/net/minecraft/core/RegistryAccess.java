// Stand-in for Minecraft 26.1.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

/** Holders of the data-driven entries by key; the stand-in makes one holder per key on first use. */
public final class RegistryAccess {
    private final Map<ResourceKey<?>, Holder.Reference<?>> holders = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return (Holder.Reference<T>) holders.computeIfAbsent(key, k -> new Holder.Reference<>(key, null, Set.of())); }
}

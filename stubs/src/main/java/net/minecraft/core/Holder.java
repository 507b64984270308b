// Stand-in for Minecraft 26.1.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();
    boolean is(ResourceKey<T> key);
    boolean is(TagKey<T> tag);

    /**
     * value() gives null when unset in this stub, whereas Minecraft's reference throws.
     */
    record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
        @Override public boolean is(ResourceKey<T> other) { return key.equals(other); }
        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    }
}

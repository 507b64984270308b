// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

/** Reads an object's saved values back from a tag. */
public class ValueInput {
    /**
     * Unlike Minecraft, where ValueInput is an interface, this stub is a class reading one
     * CompoundTag.
     */
    private final CompoundTag tag;
    public ValueInput(CompoundTag tag) { this.tag = tag; }
    public Optional<String> getString(String key) { return tag.getString(key); }
    public Optional<Long> getLong(String key) { return tag.getLong(key); }
    public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }
    public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }
    public long getLongOr(String key, long fallback) { return tag.getLongOr(key, fallback); }
    public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }
    public double getDoubleOr(String key, double fallback) { return tag.getDoubleOr(key, fallback); }
}

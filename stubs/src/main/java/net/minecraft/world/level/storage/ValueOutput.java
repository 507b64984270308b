// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** Writes an object's saved values into a tag. */
public class ValueOutput {
    /**
     * Unlike Minecraft's ValueOutput interface, this stub is a class writing one CompoundTag.
     */
    private final CompoundTag tag;
    public ValueOutput(CompoundTag tag) { this.tag = tag; }
    public void putString(String key, String value) { tag.putString(key, value); }
    public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }
    public void putInt(String key, int value) { tag.putInt(key, value); }
    public void putLong(String key, long value) { tag.putLong(key, value); }
    public void putFloat(String key, float value) { tag.putFloat(key, value); }
    public void putDouble(String key, double value) { tag.putDouble(key, value); }
}

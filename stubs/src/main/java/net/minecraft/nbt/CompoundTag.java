// Stand-in for Minecraft 26.1.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.*;

/** Named values: numbers, booleans, strings, long arrays and nested compounds. */
public final class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = Codec.identity();
    private final Map<String, Object> values = new LinkedHashMap<>();
    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putLongArray(String key, long[] value) { values.put(key, value.clone()); }
    public void put(String key, Tag value) { values.put(key, value); }
    /**
     * Only a value stored with the same type matches; Minecraft converts between numeric types, so
     * its getInt also reads a value put with putLong.
     */
    private <T> Optional<T> get(String key, Class<T> type) { return type.isInstance(values.get(key)) ? Optional.of(type.cast(values.get(key))) : Optional.empty(); }
    public Optional<Integer> getInt(String key) { return get(key, Integer.class); }
    public Optional<Long> getLong(String key) { return get(key, Long.class); }
    public Optional<Float> getFloat(String key) { return get(key, Float.class); }
    public Optional<Double> getDouble(String key) { return get(key, Double.class); }
    public Optional<Boolean> getBoolean(String key) { return get(key, Boolean.class); }
    public Optional<String> getString(String key) { return get(key, String.class); }
    public Optional<long[]> getLongArray(String key) { return get(key, long[].class).map(long[]::clone); }
    public int getIntOr(String key, int fallback) { return getInt(key).orElse(fallback); }
    public long getLongOr(String key, long fallback) { return getLong(key).orElse(fallback); }
    public float getFloatOr(String key, float fallback) { return getFloat(key).orElse(fallback); }
    public double getDoubleOr(String key, double fallback) { return getDouble(key).orElse(fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return getBoolean(key).orElse(fallback); }
    public String getStringOr(String key, String fallback) { return getString(key).orElse(fallback); }
    public boolean contains(String key) { return values.containsKey(key); }
    public Set<String> keySet() { return values.keySet(); }
    @Override public String toString() { return values.toString(); }
}

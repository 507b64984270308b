// Stand-in for DataFixerUpper.
package com.mojang.serialization;

/** Marks a serialized form; the stand-in has one, NbtOps. */
public interface DynamicOps<T> {
}

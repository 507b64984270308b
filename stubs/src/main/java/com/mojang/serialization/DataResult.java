// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;

/**
 * Always a success in this stub, never an error.
 */
public record DataResult<R>(R value) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value); }
    public R getOrThrow() { return value; }
}

// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.function.Function;

/** Turns values into a serialized form and back; the stand-in's forms are the values themselves. */
public interface Codec<A> {
    Object write(A value);
    A read(Object serialized);
    /**
     * Here ops is ignored and nothing fails; in DataFixerUpper, ops shapes the form and bad input
     * gives an error result.
     */
    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return DataResult.success((T) write(value)); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.success(read(input)); }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public Object write(S value) { return self.write(from.apply(value)); }
            public S read(Object serialized) { return to.apply(self.read(serialized)); }
        };
    }
    @SuppressWarnings("unchecked")
    static <A> Codec<A> identity() {
        return new Codec<>() {
            public Object write(A value) { return value; }
            public A read(Object serialized) { return (A) serialized; }
        };
    }
    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
            public Object write(A ignored) { return new Object(); }
            public A read(Object serialized) { return value; }
        };
    }
}

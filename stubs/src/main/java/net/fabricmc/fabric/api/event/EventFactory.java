// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.function.Function;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>() {
            @SuppressWarnings("unchecked") private T[] handlers = (T[]) Array.newInstance(type, 0);
            { invoker = invokerFactory.apply(handlers); }
            // A null listener is stored here, whereas Fabric throws.
            @Override public synchronized void register(T listener) {
                handlers = java.util.Arrays.copyOf(handlers, handlers.length + 1);
                handlers[handlers.length - 1] = listener;
                invoker = invokerFactory.apply(handlers);
            }
        };
    }
}

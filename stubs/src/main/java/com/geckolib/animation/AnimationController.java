// Stand-in for GeckoLib 5.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;
    /**
     * transitionTicks is ignored here, whereas GeckoLib blends into a new animation over that many
     * ticks.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }
    public String name() { return name; }
    /** Runs the handler; returns the new animation when it changed, else null. */
    @SuppressWarnings("unchecked")
    public String process(AnimationTest<?> test) {
        AnimationTest<T> own = (AnimationTest<T>) test;
        RawAnimation next = handler.handle(own) == PlayState.STOP ? null : own.chosen;
        if (java.util.Objects.equals(next, current)) return null;
        current = next;
        return next == null ? "stopped" : next.toString();
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }
}

// Stand-in for GeckoLib 5.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;
import java.util.List;

/**
 * Empty here; GeckoLib's manager holds the controllers.
 */
public final class AnimatableManager<T extends GeoAnimatable> {
    public static final class ControllerRegistrar {
        private final List<AnimationController<?>> controllers;
        public ControllerRegistrar(List<AnimationController<?>> controllers) { this.controllers = controllers; }
        public ControllerRegistrar add(AnimationController<?> controller) { controllers.add(controller); return this; }
    }
}

// Stand-in for GeckoLib 5.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.*;
import java.util.*;

/** Holds the animatable's controllers, registered on first use; tick runs each and reports what changed. */
public final class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private List<AnimationController<?>> controllers;
    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }
    /**
     * GeckoLib's cache has no such tick; this stub registers controllers on first call and reports
     * animation changes as text.
     */
    public List<String> tick(boolean moving) {
        if (controllers == null) {
            controllers = new ArrayList<>();
            animatable.registerControllers(new AnimatableManager.ControllerRegistrar(controllers));
        }
        List<String> changes = new ArrayList<>();
        for (AnimationController<?> controller : controllers) {
            String change = controller.process(new AnimationTest<>(animatable, moving));
            if (change != null) changes.add(controller.name() + " -> " + change);
        }
        return changes;
    }
}

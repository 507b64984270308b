// Stand-in for GeckoLib 5.
package com.geckolib.util;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
    /**
     * Always builds one plain cache here, whereas GeckoLib picks a singleton or an instanced cache
     * by the kind of animatable.
     */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new AnimatableInstanceCache(animatable); }
}

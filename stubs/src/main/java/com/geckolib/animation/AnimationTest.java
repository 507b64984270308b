// Stand-in for GeckoLib 5.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;

/** What a controller's handler sees this tick, and where it sets its animation. */
public final class AnimationTest<T extends GeoAnimatable> {
    private final boolean moving;
    RawAnimation chosen;
    public AnimationTest(T animatable, boolean moving) { this.moving = moving; }
    public boolean isMoving() { return moving; }
    public PlayState setAndContinue(RawAnimation animation) { chosen = animation; return PlayState.CONTINUE; }
}

// Stand-in for GeckoLib 5.
package com.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}

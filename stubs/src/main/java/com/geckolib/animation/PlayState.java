// Stand-in for GeckoLib 5.
package com.geckolib.animation;

public enum PlayState { CONTINUE, STOP }

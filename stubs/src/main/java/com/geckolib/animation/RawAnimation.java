// Stand-in for GeckoLib 5.
package com.geckolib.animation;

import java.util.*;

/** A queue of animation stages, each a name and how it loops. */
public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();
    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenLoop(String name) { stages.add(name + " (loop)"); return this; }
    public RawAnimation thenPlayAndHold(String name) { stages.add(name + " (hold)"); return this; }
    @Override public boolean equals(Object o) { return o instanceof RawAnimation other && stages.equals(other.stages); }
    @Override public int hashCode() { return stages.hashCode(); }
    @Override public String toString() { return String.join(", then ", stages); }
}

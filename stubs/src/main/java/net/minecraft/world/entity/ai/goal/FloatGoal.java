// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Keeps a mob afloat in water; the stand-in terrain has none, so there is nothing to do. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}
}

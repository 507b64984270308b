// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void tick() {}
}

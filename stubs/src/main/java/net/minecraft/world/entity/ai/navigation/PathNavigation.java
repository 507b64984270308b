// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks the mob straight toward its target over the ground, stepping up or down one block. */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speedModifier;
    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * This stub always accepts; the game returns false when it finds no path.
     */
    public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); speedModifier = speed; return true; }
    public void stop() { target = null; }
    public void tick() {
        if (target == null) return;
        Vec3 delta = new Vec3(target.x - mob.getX(), 0, target.z - mob.getZ());
        double distance = delta.length(), step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier * 0.6;
        if (distance < 0.5) { stop(); return; }
        Vec3 move = delta.normalize().scale(Math.min(step, distance));
        if (!mob.walk(move.x, move.z)) stop();
    }
}

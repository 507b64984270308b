// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

/** Turns the mob toward what it looks at. */
public class LookControl {
    private final Mob mob;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(Entity entity, float yMax, float xMax) { setLookAt(entity.getX(), entity.getEyePosition().y, entity.getZ(), yMax, xMax); }
    /**
     * Snaps at once, ignoring yMax and xMax, which the game uses as per-tick turn limits.
     */
    public void setLookAt(double x, double y, double z, float yMax, float xMax) {
        double dx = x - mob.getX(), dy = y - mob.getEyePosition().y, dz = z - mob.getZ();
        mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}

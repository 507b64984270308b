/*
 * Implements a stationary monster, animated by GeckoLib, that never despawns. configure() gives it
 * a player UUID and a position and makes it persistent. Each server tick it stops navigating and
 * looks at that player if the level has them, or else at the stored position at head height. It
 * discards itself when it has no target, and vanish() removes it with ash particles and a whisper
 * sound. The target and position are saved with the entity, so a reload keeps both.
 */
package dev.pelrilix.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import dev.pelrilix.ModContent;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * A distant figure that opens a chapter-3 night. It stands where it spawned and watches its
 * player, or the spot the player stood on, until the director's time is up and it vanishes.
 */
public final class WatcherEntity extends Monster implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * target stays null until configure() or a save with a Target key sets it. origin is the
     * player's position at configure time.
     */
    private UUID target; private Vec3 origin;

    /**
     * With xpReward at 0, killing it yields no experience.
     */
    public WatcherEntity(EntityType<? extends Monster> type, Level world) { super(type, world); this.xpReward = 0; }
    public static AttributeSupplier.Builder attributes() {
        // Zero speed and full knockback resistance keep it where it spawned.
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0).add(Attributes.KNOCKBACK_RESISTANCE, 1);
    }
    /**
     * FloatGoal is its only goal, so its AI does nothing beyond staying afloat in water: it has no
     * attack, wander or look-around goals.
     */
    @Override protected void registerGoals() { this.goalSelector.addGoal(0, new FloatGoal(this)); }
    /**
     * setPersistenceRequired keeps it through the normal despawn rules until the director removes
     * it.
     */
    public void configure(UUID player, Vec3 playerPos) { target = player; origin = playerPos; setPersistenceRequired(); }
    /**
     * Leaves in ash and a whisper.
     */
    public void vanish() {
        // Sends 22 ash particles around a point one block above its feet, spread 0.4, 0.6 and 0.4
        // on the three axes. Passing null as the player to playSound lets every nearby player hear
        // the whisper.
        if (level() instanceof ServerLevel world) { world.sendParticles(ParticleTypes.ASH, getX(), getY() + 1, getZ(), 22, 0.4, 0.6, 0.4, 0.02); world.playSound(null, blockPosition(), ModContent.WHISPER, SoundSource.HOSTILE, 0.55F, 0.75F); }
        // discard removes it without a death, so it leaves no drops and plays no death animation.
        discard();
    }
    @Override public void tick() {
        // All logic below runs on the server and only while the entity is alive.
        super.tick(); if (!(level() instanceof ServerLevel world) || !isAlive()) return;
        // Without a target, such as a load without a saved Target, it leaves at once.
        if (target == null) { discard(); return; }
        Player player = world.getPlayerByUUID(target);
        // Navigation is stopped every tick as well as having zero speed, so no path can move it.
        getNavigation().stop();
        // Turns by up to 20 degrees per tick on each axis. Adding 1.6 to origin.y aims at roughly
        // a standing player's eye height rather than the feet.
        if (player != null) getLookControl().setLookAt(player, 20, 20);
        else if (origin != null) getLookControl().setLookAt(origin.x, origin.y + 1.6, origin.z, 20, 20);
    }
    /**
     * origin is written as three separate doubles, and Target only when set.
     */
    @Override protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); if (target != null) out.putString("Target", target.toString()); if (origin != null) { out.putDouble("OriginX", origin.x); out.putDouble("OriginY", origin.y); out.putDouble("OriginZ", origin.z); } }
    /**
     * Missing origin keys fall back to the entity's own position, so origin is never null after a
     * load; a missing Target leaves target null, and the next tick discards the entity.
     */
    @Override protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); in.getString("Target").ifPresent(value -> target = UUID.fromString(value)); origin = new Vec3(in.getDoubleOr("OriginX", getX()), in.getDoubleOr("OriginY", getY()), in.getDoubleOr("OriginZ", getZ())); }
    /**
     * Returning false keeps it loaded however far the player goes.
     */
    @Override public boolean removeWhenFarAway(double distanceSquared) { return false; }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "main" with a 4-tick transition that always loops the "watch"
        // animation.
        controllers.add(new AnimationController<>("main", 4, animationState -> animationState.setAndContinue(RawAnimation.begin().thenLoop("watch"))));
    }
}

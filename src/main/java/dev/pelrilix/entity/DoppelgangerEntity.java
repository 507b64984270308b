/*
 * A stationary, XP-free figure bound to one player by UUID that keeps facing that player and ends
 * in a dissolve. Its state is a synced integer, so the GeckoLib controller on clients can switch
 * between the idle and dissolve loops. Each server tick counts its lifetime and how long the
 * player has looked almost straight at it. It dissolves when the player comes within 6 blocks,
 * stares for more than 40 ticks, or a minute passes, and a stare-triggered dissolve drops a
 * remnant and awards held_the_gaze. It is discarded outright when its player is missing, dead,
 * creative or spectating.
 */
package dev.pelrilix.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import dev.pelrilix.ModContent;
import dev.pelrilix.director.EncounterDirector;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class DoppelgangerEntity extends Monster implements GeoEntity {
    public static final int STANDING = 0, DISSOLVE = 1;
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(DoppelgangerEntity.class, EntityDataSerializers.INT);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * target stays null until configure runs, and a figure without a target discards itself on its
     * first server tick. stateTicks and watchedTicks are not saved, so both restart at 0 after a
     * reload.
     */
    private UUID target; private int lifeTicks, stateTicks, watchedTicks; private boolean staredDown;

    public DoppelgangerEntity(EntityType<? extends Monster> type, Level world) { super(type, world); this.xpReward = 0; }
    public static AttributeSupplier.Builder attributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0).add(Attributes.KNOCKBACK_RESISTANCE, 1);
    }
    @Override protected void registerGoals() { this.goalSelector.addGoal(0, new FloatGoal(this)); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(STATE, STANDING); }
    public int state() { return entityData.get(STATE); }
    /**
     * Restarting stateTicks here gives the dissolve branch its own 20-tick countdown from the
     * moment the state changes.
     */
    private void state(int value) { entityData.set(STATE, value); stateTicks = 0; }
    /**
     * setPersistenceRequired, together with removeWhenFarAway returning false, keeps the figure
     * from normal despawning, so only its own tick logic removes it.
     */
    public void configure(UUID player) { target = player; setPersistenceRequired(); }
    @Override public void tick() {
        super.tick(); if (!(level() instanceof ServerLevel world) || !isAlive()) return;
        lifeTicks++; stateTicks++;
        Player player = target == null ? null : world.getPlayerByUUID(target);
        if (player == null || !player.isAlive() || player.isCreative() || player.isSpectator()) { discard(); return; }
        if (state() == DISSOLVE) {
            // After more than 20 ticks of dissolving it emits 22 ash particles and a whisper, then
            // removes itself. The remnant and award also need the player to be a ServerPlayer and
            // staredDown to be set.
            if (stateTicks > 20) { world.sendParticles(ParticleTypes.ASH, getX(), getY() + 1, getZ(), 22, 0.4, 0.6, 0.4, 0.02); world.playSound(null, blockPosition(), ModContent.WHISPER, SoundSource.HOSTILE, 0.55F, 0.75F); if (staredDown && player instanceof ServerPlayer sp) { spawnAtLocation(world, new ItemStack(ModContent.REMNANT)); EncounterDirector.award(sp, "held_the_gaze"); } discard(); }
            return;
        }
        double distance = distanceToSqr(player);
        // the player is looking almost straight at this entity
        boolean looking = player.hasLineOfSight(this) && player.getViewVector(1).dot(getEyePosition().subtract(player.getEyePosition()).normalize()) > 0.95;
        if (looking) watchedTicks++; else watchedTicks = 0;
        // Navigation is stopped every tick and movement speed is 0, so the figure only turns its
        // head and body toward the player.
        getNavigation().stop(); getLookControl().setLookAt(player, 20, 20);
        // distanceToSqr is squared, so 6 * 6 is a 6-block radius, and 20 * 60 ticks is one minute
        // at 20 ticks per second. staredDown is set only when the stare, and not distance or age,
        // was among the causes.
        if (distance < 6 * 6 || watchedTicks > 40 || lifeTicks > 20 * 60) { if (watchedTicks > 40) staredDown = true; state(DISSOLVE); }
    }
    @Override protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); if (target != null) out.putString("Target", target.toString()); out.putInt("State", state()); out.putInt("LifeTicks", lifeTicks); out.putBoolean("StaredDown", staredDown); }
    /**
     * The loaded state is clamped to STANDING..DISSOLVE. Unlike state(int), this write leaves
     * stateTicks at 0, so a reloaded dissolve waits the full 20 ticks again.
     */
    @Override protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); in.getString("Target").ifPresent(value -> target = UUID.fromString(value)); entityData.set(STATE, Math.clamp(in.getIntOr("State", STANDING), STANDING, DISSOLVE)); lifeTicks = in.getIntOr("LifeTicks", 0); staredDown = in.getBooleanOr("StaredDown", false); }
    @Override public boolean removeWhenFarAway(double distanceSquared) { return false; }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler re-reads state() on each animation update, and the 4 is the transition
        // length in ticks when switching between the idle and dissolve loops.
        controllers.add(new AnimationController<>("main", 4, animationState -> animationState.setAndContinue(RawAnimation.begin().thenLoop(state() == DISSOLVE ? "dissolve" : "idle"))));
    }
}

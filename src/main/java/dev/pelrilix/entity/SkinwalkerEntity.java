/*
 * Runs a server-side phase machine (watch, approach, reveal, hunt, search, retreat, attack)
 * against one victim player, using direct navigation calls instead of AI goals. Phase, disguise
 * mask and a coarse phase age are synced, so client dimensions, the reveal fade and the GeckoLib
 * animations all follow server decisions. tick drives the machine, and reveal, repel, illuminate,
 * hear and lureTo let outside code push it between phases. Managed instances live only while
 * EncounterState names them active and it is night. Leaving through retreat or death reports to
 * EncounterDirector.encounterEnded and may drop a remnant item. Save data round-trips every
 * counter, with positions written as raw double bits.
 */
package dev.pelrilix.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.director.ChatVoice;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.director.Pacing;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class SkinwalkerEntity extends Monster implements GeoEntity {
    /**
     * Phase ids held in the synced PHASE value; readAdditionalSaveData clamps loaded phases to
     * WATCH..ATTACK, so these ids must stay contiguous.
     */
    public static final int WATCH = 0;
    public static final int APPROACH = 1;
    public static final int REVEAL = 2;
    public static final int HUNT = 3;
    public static final int SEARCH = 4;
    public static final int RETREAT = 5;
    public static final int ATTACK = 6;

    /**
     * PHASE_AGE is a copy of phaseTicks pushed only every fifth tick, enough for clients to time
     * the 60-tick reveal and retreat fade.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.defineId(SkinwalkerEntity.class, EntityDataSerializers.INT);
    /**
     * MASK 0 means exposed; 1 to 3 pick a disguise size in getDefaultDimensions, and 1 or 2 also
     * pick the animal animations.
     */
    private static final EntityDataAccessor<Integer> MASK = SynchedEntityData.defineId(SkinwalkerEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> PHASE_AGE = SynchedEntityData.defineId(SkinwalkerEntity.class, EntityDataSerializers.INT);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private UUID victim;
    /**
     * Set only by configure; a managed entity is bound to the encounter state and is never
     * despawned for distance.
     */
    private boolean managed;
    /**
     * Decides whether a finished reveal leads into HUNT or straight to retreat; repel clears it.
     */
    private boolean plannedHunt;
    private boolean noticed;
    /**
     * Guards leaveEvidence so that retreat and death together drop at most one remnant.
     */
    private boolean rewarded;
    private boolean preview;
    private int chapter = 1;
    private int phaseTicks;
    /**
     * Only used to expire previews after 1200 ticks.
     */
    private int lifeTicks;
    /**
     * Counts ticks spent in any hunting phase; nothing here resets it when hunting resumes, so the
     * huntSeconds cap applies to the total.
     */
    private int huntTicks;
    private int lostTicks;
    private int attackCooldown;
    /**
     * Rises by 4 per illuminate call and decays by 1 every 10 ticks; reaching 36 forces a retreat.
     */
    private int lanternExposure;
    private int attacks;
    private Vec3 lastKnown;
    private Vec3 lure;
    private int lureTicks;
    /**
     * Player position from the previous tick, used to tell whether the player is moving and so can
     * be heard.
     */
    private Vec3 previousPlayerPos;

    public SkinwalkerEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Killing it gives no experience.
        this.xpReward = 0;
    }

    public static AttributeSupplier.Builder attributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 36.0).add(Attributes.MOVEMENT_SPEED, 0.29)
                .add(Attributes.ATTACK_DAMAGE, 4.0).add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.25);
    }

    @Override
    protected void registerGoals() { this.goalSelector.addGoal(0, new FloatGoal(this)); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder b) {
        super.defineSynchedData(b); b.define(PHASE, WATCH); b.define(MASK, 0); b.define(PHASE_AGE, 0);
    }

    public int phase() { return this.entityData.get(PHASE); }
    public int mask() { return this.entityData.get(MASK); }
    public boolean isExposed() { return mask() == 0; }
    public boolean isPreview() { return this.preview; }
    /**
     * HUNT, ATTACK and SEARCH share the hunt timer, block reveal() and pick the run animation.
     */
    public boolean isHunting() { return phase() == HUNT || phase() == ATTACK || phase() == SEARCH; }

    /**
     * Fade in over 60 ticks during REVEAL and out during RETREAT. For example, PHASE_AGE 30 with
     * partial 0.5 gives 30.5/60 ≈ 0.51 in REVEAL and ≈ 0.49 in RETREAT. Other phases are simply 1
     * when exposed and 0 when masked.
     */
    public float revealAmount(float partial) {
        if (phase() == REVEAL || phase() == RETREAT) {
            float p = Math.min(1.0F, (this.entityData.get(PHASE_AGE) + partial) / 60.0F);
            return phase() == RETREAT ? 1.0F - p : p;
        }
        return isExposed() ? 1.0F : 0.0F;
    }

    /**
     * Resets both tick counters, so every phase threshold below counts from the moment of entry.
     */
    private void phase(int value) {
        this.entityData.set(PHASE, value);
        this.entityData.set(PHASE_AGE, 0);
        this.phaseTicks = 0;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // Hitbox per mask, re-applied by refreshDimensions whenever MASK changes.
        return switch (mask()) {
            case 1 -> EntityDimensions.scalable(0.9F, 1.3F).withEyeHeight(1.05F);
            case 2 -> EntityDimensions.scalable(0.65F, 0.95F).withEyeHeight(0.8F);
            case 3 -> EntityDimensions.scalable(0.65F, 1.95F).withEyeHeight(1.7F);
            default -> EntityDimensions.scalable(0.7F, 2.6F).withEyeHeight(2.25F);
        };
    }
    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> data) {
        super.onSyncedDataUpdated(data); if (data.equals(MASK)) refreshDimensions();
    }

    /**
     * Chapter 1 starts exposed; later chapters pick a random disguise from 1 to 3. The entity is
     * made persistent, and lastKnown is seeded when the victim is present.
     */
    public void configure(UUID player, int chapter, boolean hunt) {
        this.victim = player; this.chapter = chapter; this.plannedHunt = hunt; this.managed = true;
        this.entityData.set(MASK, chapter == 1 ? 0 : 1 + random.nextInt(3)); phase(WATCH); setPersistenceRequired();
        Player p = level().getPlayerByUUID(player); if (p != null) this.lastKnown = p.position();
    }

    /**
     * Unmanaged and not persistent; it may start directly in HUNT and expires after a minute.
     */
    public void configurePreview(UUID player, int mask, boolean hunt) {
        this.victim = player; this.chapter = 3; this.preview = true; this.managed = false; this.plannedHunt = hunt;
        this.entityData.set(MASK, mask); phase(hunt ? HUNT : WATCH);
    }

    @Override
    public void tick() {
        super.tick();
        // All behaviour runs on the server; clients only read synced data.
        if (!(this.level() instanceof ServerLevel world) || !this.isAlive()) return;
        this.lifeTicks++; this.phaseTicks++; if (this.attackCooldown > 0) this.attackCooldown--;
        if (this.preview && this.lifeTicks > 20 * 60) { this.discard(); return; }
        if (this.phaseTicks % 5 == 0) this.entityData.set(PHASE_AGE, this.phaseTicks);
        if (this.lanternExposure > 0 && this.tickCount % 10 == 0) this.lanternExposure--;

        EncounterState s = EncounterState.get(world);
        // A managed entity vanishes once it is no longer the state's active encounter, once the
        // encounter clock passes activeUntil, or once the mod is disabled.
        if (this.managed && (!getUUID().equals(s.active) || s.clock > s.activeUntil || !HorrorConfig.INSTANCE.enabled)) {
            this.discard();
            return;
        }

        // With no bound victim, it targets the nearest player within 48 blocks.
        Player player = victim == null ? world.getNearestPlayer(this, 48) : world.getPlayerByUUID(victim);
        // Creative players end the encounter except for previews. Unmanaged entities only stop
        // moving here, while managed ones are removed.
        if (player == null || !player.isAlive() || player.isCreative() && !this.preview || player.isSpectator()
                || player.isSleeping() || world.getDifficulty() == Difficulty.PEACEFUL) {
            this.getNavigation().stop(); if (this.managed) this.discard(); return;
        }
        // At daybreak a managed encounter is reported as ended (flag true) and removed.
        if (!Pacing.isNight(world.getOverworldClockTime()) && this.managed) {
            EncounterDirector.encounterEnded(world, this, true); this.discard(); return;
        }

        double d2 = this.distanceToSqr(player);
        boolean see = this.hasLineOfSight(player);
        // Squared horizontal movement since the last tick; the 0.002 threshold below is about
        // 0.045 blocks per tick.
        double speed = this.previousPlayerPos == null ? 0 : player.position().subtract(this.previousPlayerPos).horizontalDistanceSqr();
        this.previousPlayerPos = player.position();
        boolean pelt = player.getItemBySlot(EquipmentSlot.CHEST).is(ModContent.STALKER_PELT)
                || player.getOffhandItem().is(ModContent.STALKER_PELT);
        // Squared hearing radius: the pelt muffles everything but sprinting, sneaking is barely audible.
        double hearing = pelt ? (player.isSprinting() ? 100 : 0) : player.isSprinting() ? 900 : player.isShiftKeyDown() ? 9 : 144;
        // A walking player without the pelt is heard within 12 blocks, a sneaking one within 3 and
        // a sprinting one within 30. With the pelt, only sprinting within 10 blocks is heard, and
        // only while actually moving.
        boolean heard = d2 < hearing && speed > 0.002;

        // Once a second, a ward near the player drives it off if it is within 15 blocks.
        if (this.tickCount % 20 == 0 && EncounterDirector.protectedByWard(world, player.blockPosition()) && d2 < 225) repel(140);
        if (isHunting()) { this.huntTicks++; if (this.huntTicks > HorrorConfig.INSTANCE.huntSeconds * 20) repel(140); }
        // An active lure overrides the phase logic except during reveal and retreat. Zeroing
        // phaseTicks each tick freezes every phase timer until the lure expires.
        if (this.lureTicks > 0 && phase() != RETREAT && phase() != REVEAL) {
            this.lureTicks--; this.lastKnown = this.lure; this.lostTicks = 0; this.phaseTicks = 0;
            this.getLookControl().setLookAt(this.lure.x, this.lure.y, this.lure.z, 20, 20);
            if (this.tickCount % 20 == 0) this.getNavigation().moveTo(this.lure.x, this.lure.y, this.lure.z, 1.0);
            return;
        }
        if (see || heard) { this.lastKnown = player.position(); this.lostTicks = 0; } else this.lostTicks++;
        if (see) this.getLookControl().setLookAt(player, 20, 20);

        switch (phase()) {
            case WATCH -> { this.getNavigation().stop();
                // Counts as stared at when the player's view direction is within about 15 degrees
                // of the line to its eyes (cos 15° ≈ 0.966).
                boolean stared = see && player.getViewVector(1).dot(this.getEyePosition().subtract(player.getEyePosition()).normalize()) > 0.965;
                // Being stared at after the first 3 seconds raises discoveries to at least 2, and
                // in later chapters triggers a chat line.
                if (stared && !this.noticed && this.phaseTicks > 60 && player instanceof ServerPlayer sp) {
                    this.noticed = true; if (!this.preview) { s.discoveries = Math.max(s.discoveries, 2); s.setDirty(); }
                    if (this.chapter >= 2 && !this.preview) ChatVoice.sayOneOf(sp, s, 0, 16, 3);
                }
                // Chapter 1 never approaches: it retreats 140 ticks after being noticed, or at
                // once if the player comes within 12 blocks.
                if (this.chapter == 1 && ((this.noticed && this.phaseTicks > 140) || d2 < 144)) { repel(100); return; }
                // Later chapters start approaching after 9 seconds for a planned hunt, or after 15
                // seconds otherwise.
                if (this.chapter >= 2 && this.phaseTicks > (this.plannedHunt ? 180 : 300)) phase(APPROACH);
            }
            // Creeps toward the last known position once a second and halts within 10 blocks.
            case APPROACH -> { if (this.tickCount % 20 == 0 && this.lastKnown != null && d2 > 100)
                    this.getNavigation().moveTo(this.lastKnown.x, this.lastKnown.y, this.lastKnown.z, 0.65);
                if (d2 < 100) this.getNavigation().stop();
                // Reveals within about 13.4 blocks after 140 ticks, or after 400 ticks wherever it
                // is.
                if ((d2 < 180 && this.phaseTicks > 140) || this.phaseTicks > 400) reveal(); }
            case REVEAL -> { this.getNavigation().stop();
                // The shriek falls about midway through the 60-tick reveal.
                if (this.phaseTicks == 32) EncounterDirector.sound(world, this.position(), ModContent.SHRIEK, 0.8F);
                if (this.phaseTicks >= 60) { if (this.plannedHunt) phase(HUNT); else repel(140); } }
            // Drops to SEARCH after 70 ticks without seeing or hearing the player.
            case HUNT -> { if (this.lostTicks > 70) phase(SEARCH);
                else { if (this.lastKnown != null && this.tickCount % 12 == 0)
                        this.getNavigation().moveTo(this.lastKnown.x, this.lastKnown.y, this.lastKnown.z, 1.38);
                    // Attacks only within 2.5 blocks, with line of sight and no cooldown.
                    if (d2 < 6.25 && see && this.attackCooldown == 0) { this.getNavigation().stop(); phase(ATTACK); }
                    if (this.tickCount % 110 == 0) EncounterDirector.sound(world, this.position(), ModContent.BREATH, 0.65F); } }
            case SEARCH -> { if (see || heard) phase(HUNT); else {
                    if (this.tickCount % 30 == 0 && this.lastKnown != null)
                        this.getNavigation().moveTo(this.lastKnown.x + random.nextInt(7) - 3, this.lastKnown.y, this.lastKnown.z + random.nextInt(7) - 3, 0.8);
                    // Gives up after 9 seconds of searching, speaks and retreats.
                    if (this.phaseTicks > 180) { if (!this.preview && player instanceof ServerPlayer sp) ChatVoice.say(sp, s, 9); repel(140); } } }
            case RETREAT -> { if (this.tickCount % 20 == 0) {
                    // Flees to a point 14 blocks away horizontally from the player, re-pathing
                    // once a second.
                    Vec3 away = this.position().subtract(player.position()).normalize().scale(14);
                    this.getNavigation().moveTo(this.getX() + away.x, this.getY(), this.getZ() + away.z, 1.35); }
                // Ends once it has been out of sight or beyond 40 blocks after 80 ticks, or after
                // 220 ticks regardless.
                if ((this.phaseTicks > 80 && (!see || d2 > 1600)) || this.phaseTicks > 220) { leaveEvidence(world, s); EncounterDirector.encounterEnded(world, this, false); this.discard(); } }
            case ATTACK -> { this.getNavigation().stop();
                // Damage lands only on tick 14 of the 28-tick swing, within about 2.65 blocks;
                // previews never deal damage.
                if (this.phaseTicks == 14 && d2 < 7 && see && !this.preview && this.doHurtTarget(world, player)) this.attacks++;
                // A 35-tick cooldown keeps HUNT from re-entering ATTACK at once.
                if (this.phaseTicks >= 28) { this.attackCooldown = 35; phase(HUNT); } }
        }
    }

    public void reveal() {
        // Ignored once revealed, hunting or retreating, so repeated triggers cannot restart the
        // reveal.
        if (phase() == REVEAL || isHunting() || phase() == RETREAT) return;
        // Dropping the mask resizes the hitbox through onSyncedDataUpdated.
        this.entityData.set(MASK, 0); phase(REVEAL);
        if (this.level() instanceof ServerLevel world) {
            EncounterDirector.sound(world, this.position(), ModContent.REVEAL, 0.85F);
            world.sendParticles(ParticleTypes.ASH, this.getX(), this.getY() + 1, this.getZ(), 25, 0.6, 0.8, 0.6, 0.02);
            // Raises discoveries to at least 3, never lowering a higher value.
            if (!this.preview) { EncounterState s = EncounterState.get(world); s.discoveries = Math.max(s.discoveries, 3); s.setDirty(); }
        }
    }
    public void repel(int cooldown) {
        // Calling it during retreat does nothing, so the first cooldown and sound win.
        if (phase() == RETREAT) return;
        if (this.level() instanceof ServerLevel world) {
            EncounterDirector.sound(world, this.position(), ModContent.RETREAT, 0.65F);
            // The chat line is only spoken when the player is repelled mid-hunt.
            if (!this.preview && isHunting() && this.victim != null && world.getPlayerByUUID(this.victim) instanceof ServerPlayer sp)
                ChatVoice.sayOneOf(sp, EncounterState.get(world), 10, 22);
        }
        // Clears plannedHunt so nothing later can send it back into HUNT.
        this.plannedHunt = false; phase(RETREAT); this.attackCooldown = cooldown; this.getNavigation().stop();
    }
    public void illuminate() {
        if (phase() == RETREAT) return;
        // Light unmasks a disguised entity. The chat line fires only when exposure rises from 0 to
        // 4. With no decay, nine calls reach 36 and force a retreat.
        this.lanternExposure += 4; if (!isExposed()) reveal();
        if (this.lanternExposure == 4 && !this.preview && this.level() instanceof ServerLevel world && this.victim != null
                && world.getPlayerByUUID(this.victim) instanceof ServerPlayer sp) ChatVoice.sayOneOf(sp, EncounterState.get(world), 11, 5);
        if (this.lanternExposure >= 36) repel(160);
    }
    /**
     * Sounds within 32 blocks refresh its target position unless it is retreating.
     */
    public void hear(Vec3 pos) { if (!(this.distanceToSqr(pos) > 1024) && phase() != RETREAT) { this.lastKnown = pos; this.lostTicks = 0; } }
    public void lureTo(Vec3 point) {
        if (phase() == RETREAT) return;
        // A hunting entity is dropped to SEARCH with at least a 35-tick cooldown, so once the lure
        // runs out it searches instead of striking.
        if (isHunting()) { phase(SEARCH); this.attackCooldown = Math.max(this.attackCooldown, 35); this.getNavigation().stop(); }
        // A lure holds its attention for 120 ticks.
        this.lure = point; this.lureTicks = 120; this.lastKnown = point;
    }
    private void leaveEvidence(ServerLevel world, EncounterState s) {
        // Only disguise chapters (2 and up) outside previews leave a remnant, and only once;
        // discoveries is raised to at least 4.
        if (this.rewarded || this.chapter < 2 || this.preview) return;
        this.rewarded = true; this.spawnAtLocation(world, new ItemStack(ModContent.REMNANT));
        s.discoveries = Math.max(s.discoveries, 4); s.setDirty();
    }

    @Override
    public boolean hurtServer(ServerLevel world, DamageSource source, float amount) {
        boolean hit = super.hurtServer(world, source, amount);
        if (hit && source.getEntity() instanceof LivingEntity attacker) {
            if (attacker.getMainHandItem().is(ModContent.CARVER)) repel(180);
            else if (!isExposed()) reveal();
            if (getHealth() <= 10 && this.isAlive()) repel(160);
        }
        return hit;
    }
    @Override
    public void die(DamageSource source) {
        if (this.level() instanceof ServerLevel world) { leaveEvidence(world, EncounterState.get(world)); EncounterDirector.encounterEnded(world, this, false); }
        super.die(source);
    }

    @Override protected SoundEvent getHurtSound(DamageSource source) { return ModContent.WHISPER; }
    @Override protected SoundEvent getDeathSound() { return ModContent.RETREAT; }
    @Override protected SoundEvent getAmbientSound() { return null; }
    /**
     * Only unmanaged entities despawn with distance.
     */
    @Override public boolean removeWhenFarAway(double distanceSquared) { return !this.managed; }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        if (this.victim != null) out.putString("Victim", this.victim.toString());
        out.putBoolean("Managed", this.managed); out.putBoolean("PlannedHunt", this.plannedHunt);
        out.putBoolean("Noticed", this.noticed); out.putBoolean("Rewarded", this.rewarded);
        out.putInt("Chapter", this.chapter); out.putInt("Phase", phase()); out.putInt("Mask", mask());
        out.putInt("PhaseTicks", this.phaseTicks); out.putInt("HuntTicks", this.huntTicks);
        out.putInt("Attacks", this.attacks); out.putInt("LostTicks", this.lostTicks);
        out.putInt("AttackCooldown", this.attackCooldown); out.putBoolean("Preview", this.preview); out.putInt("LifeTicks", this.lifeTicks);
        out.putInt("LanternExposure", this.lanternExposure);
        if (this.lure != null && this.lureTicks > 0) {
            out.putInt("LureTicks", this.lureTicks); out.putLong("LureXB", Double.doubleToLongBits(this.lure.x));
            out.putLong("LureYB", Double.doubleToLongBits(this.lure.y)); out.putLong("LureZB", Double.doubleToLongBits(this.lure.z));
        }
        if (this.lastKnown != null) { out.putLong("KnownXB", Double.doubleToLongBits(this.lastKnown.x));
            out.putLong("KnownYB", Double.doubleToLongBits(this.lastKnown.y)); out.putLong("KnownZB", Double.doubleToLongBits(this.lastKnown.z)); }
    }
    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        var id = in.getString("Victim"); if (id.isPresent()) this.victim = UUID.fromString(id.get());
        this.managed = in.getBooleanOr("Managed", false); this.plannedHunt = in.getBooleanOr("PlannedHunt", false);
        this.noticed = in.getBooleanOr("Noticed", false); this.rewarded = in.getBooleanOr("Rewarded", false);
        // Loaded chapters, phases, masks and exposure are clamped to the ranges the logic expects.
        this.chapter = Math.clamp(in.getIntOr("Chapter", 1), 1, 3);
        this.entityData.set(PHASE, Math.clamp(in.getIntOr("Phase", WATCH), WATCH, ATTACK));
        this.entityData.set(MASK, Math.clamp(in.getIntOr("Mask", 0), 0, 3));
        this.phaseTicks = in.getIntOr("PhaseTicks", 0); this.huntTicks = in.getIntOr("HuntTicks", 0);
        this.attacks = in.getIntOr("Attacks", 0); this.lostTicks = in.getIntOr("LostTicks", 0);
        this.attackCooldown = in.getIntOr("AttackCooldown", 0); this.preview = in.getBooleanOr("Preview", false); this.lifeTicks = in.getIntOr("LifeTicks", 0);
        this.lanternExposure = Math.clamp(in.getIntOr("LanternExposure", 0), 0, 36);
        // A lure is restored only with remaining ticks and finite coordinates; otherwise it is
        // dropped.
        this.lureTicks = Math.clamp(in.getIntOr("LureTicks", 0), 0, 120); this.lure = null;
        if (this.lureTicks > 0) {
            double x = Double.longBitsToDouble(in.getLongOr("LureXB", 0L)), y = Double.longBitsToDouble(in.getLongOr("LureYB", 0L)), z = Double.longBitsToDouble(in.getLongOr("LureZB", 0L));
            if (Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z)) this.lure = new Vec3(x, y, z); else this.lureTicks = 0;
        }
        // lastKnown is restored only when its X key exists; a missing Y or Z reads as bits 0,
        // which is 0.0.
        if (in.getLong("KnownXB").isPresent()) {
            this.lastKnown = new Vec3(
                    Double.longBitsToDouble(in.getLongOr("KnownXB", 0L)),
                    Double.longBitsToDouble(in.getLongOr("KnownYB", 0L)),
                    Double.longBitsToDouble(in.getLongOr("KnownZB", 0L)));
        }
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("body", 4, test -> {
            if (phase() == REVEAL) return test.setAndContinue(RawAnimation.begin().thenPlayAndHold("reveal"));
            if (phase() == ATTACK) return test.setAndContinue(RawAnimation.begin().thenPlayAndHold("attack"));
            String name;
            if (phase() == RETREAT) name = test.isMoving() ? "retreat" : "recoil";
            else if (test.isMoving()) name = isHunting() ? "run" : (mask() == 1 || mask() == 2 ? "animal_walk" : "walk");
            else name = (mask() == 1 || mask() == 2) ? "animal_idle" : (phase() == SEARCH ? "search" : "idle");
            return test.setAndContinue(RawAnimation.begin().thenLoop(name));
        }));
    }
}

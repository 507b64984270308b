// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int invulnerableTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.KNOCKBACK_RESISTANCE); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean isSleeping() { return false; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(net.minecraft.world.InteractionHand hand) { return hand == net.minecraft.world.InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    @Override public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
    }
    /**
     * Here a hit blocks all damage for 10 ticks and ignores armor and knockback; the game sets the
     * timer to 20 and, while it is above 10, applies only damage above the last hit.
     */
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive() || invulnerableTime > 0) return false;
        invulnerableTime = 10;
        setHealth(health - amount);
        level.getServer().log("hurt " + this + " by " + (source.getEntity() == null ? source.getMsgId() : source.getEntity()) + " for " + amount + ", health " + health);
        SoundEvent sound = health > 0 ? getHurtSound(source) : null;
        if (sound != null) level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
        if (health <= 0) die(source);
        return true;
    }
    /**
     * Here the entity is removed at once; the game removes a dead entity about 20 ticks later.
     */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (level() instanceof ServerLevel level) {
            level.getServer().log("died " + this);
            SoundEvent sound = getDeathSound();
            if (sound != null) level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
        remove(RemovalReason.KILLED);
    }
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }

    /** True when nothing solid stands between the two eyes, within 128 blocks. */
    public boolean hasLineOfSight(Entity other) {
        // This stub samples points every quarter block and stops at any redstone-conducting block;
        // the game traces a ray against block collision shapes.
        Vec3 from = getEyePosition(), to = other.getEyePosition();
        if (from.distanceToSqr(to) > 128 * 128) return false;
        Vec3 step = to.subtract(from);
        int steps = (int) Math.ceil(step.length() * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.add(step.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (level().getBlockState(pos).isRedstoneConductor(level(), pos)) return false;
        }
        return true;
    }

    @Override protected void addAdditionalSaveData(ValueOutput output) { output.putFloat("Health", health); }
    @Override protected void readAdditionalSaveData(ValueInput input) { health = input.getFloatOr("Health", getMaxHealth()); }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity implements SyncedDataHolder {
    private static int nextId;
    private final EntityType<?> type;
    private final int id = ++nextId;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private EntityDimensions dimensions;
    private boolean removed, sprinting, shiftKeyDown;
    public Vec3 lastTickPos = Vec3.ZERO;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
        dimensions = getDefaultDimensions(Pose.STANDING);
    }
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(ValueInput input);
    protected abstract void addAdditionalSaveData(ValueOutput output);
    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    /**
     * Only counts the tick; the game's tick also runs the base tick, which handles things such as
     * fire, portals and fluids.
     */
    public void tick() { tickCount++; }
    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}

    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public int getBlockX() { return Mth.floor(x); }
    public int getBlockY() { return Mth.floor(y); }
    public int getBlockZ() { return Mth.floor(z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; lastTickPos = position(); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isSpectator() { return false; }

    public EntityDimensions getDefaultDimensions(Pose pose) { return type.getDimensions(); }
    /**
     * Always uses the standing pose, where the game uses the entity's current pose.
     */
    public void refreshDimensions() { dimensions = getDefaultDimensions(Pose.STANDING); }
    public float getEyeHeight() { return dimensions.eyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }
    public AABB getBoundingBox() { return boxAt(x, y, z); }
    private AABB boxAt(double x, double y, double z) { double w = dimensions.width() / 2; return new AABB(x - w, y, z - w, x + w, y + dimensions.height(), z + w); }
    /**
     * Ignores partialTick; the game interpolates between the last and current rotation when it is
     * below one.
     */
    public Vec3 getViewVector(float partialTick) { return Vec3.directionFromRotation(xRot, yRot); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public double distanceToSqr(Vec3 point) { return position().distanceToSqr(point); }

    /**
     * Moves over the ground by (dx, dz): the feet settle on the highest standing spot from one
     * block up to three down; false when the way is blocked.
     */
    public boolean walk(double dx, double dz) {
        double nx = x + dx, nz = z + dz;
        for (int ty = Mth.floor(y) + 1; ty >= Mth.floor(y) - 3; ty--) {
            AABB box = boxAt(nx, ty, nz).inflate(-0.01);
            if (level.noCollision(box) && !level.noCollision(new AABB(box.minX, ty - 0.5, box.minZ, box.maxX, ty - 0.01, box.maxZ))) {
                if (ty > y + 1.01) return false;
                setPos(nx, ty, nz);
                return true;
            }
        }
        return false;
    }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) {
        if (removed) return;
        removed = true;
        if (level instanceof ServerLevel server) server.removeEntity(this, reason);
    }
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Keys differ from the game's, which stores UUID as an int array and position and rotation as
     * Pos and Rotation lists.
     */
    public CompoundTag saveWithoutId() {
        CompoundTag tag = new CompoundTag();
        tag.putString("UUID", uuid.toString());
        tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z);
        tag.putFloat("YRot", yRot); tag.putFloat("XRot", xRot);
        addAdditionalSaveData(new ValueOutput(tag));
        return tag;
    }
    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.getStringOr("UUID", uuid.toString()));
        snapTo(tag.getDoubleOr("X", 0), tag.getDoubleOr("Y", 0), tag.getDoubleOr("Z", 0), tag.getFloatOr("YRot", 0), tag.getFloatOr("XRot", 0));
        readAdditionalSaveData(new ValueInput(tag));
        refreshDimensions();
    }
    @Override public String toString() { return type + "#" + id; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK }
}

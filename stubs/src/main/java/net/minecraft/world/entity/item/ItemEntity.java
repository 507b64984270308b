// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

/** A dropped stack; a living player who stands on it after 10 ticks picks it up. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); setPos(x, y, z); item = stack.copy(); }
    public ItemStack getItem() { return item; }
    @Override protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {}
    /**
     * Never hurt here; in the game, fire, lava and explosions destroy items.
     */
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    /**
     * No despawn here; the game removes an item after 6000 ticks.
     */
    @Override public void tick() {
        super.tick();
        if (tickCount < 10 || !(level() instanceof ServerLevel level)) return;
        for (Player player : level.getEntitiesOfClass(Player.class, getBoundingBox().inflate(1), Player::isAlive)) {
            if (player.addItem(item)) { discard(); return; }
        }
    }
    @Override protected void addAdditionalSaveData(ValueOutput output) { output.putString("Item", item.getItem().toString()); output.putInt("Count", item.getCount()); }
    @Override protected void readAdditionalSaveData(ValueInput input) {
        item = new ItemStack(net.minecraft.core.registries.BuiltInRegistries.ITEM.getValue(net.minecraft.resources.Identifier.parse(input.getString("Item").orElse("minecraft:air"))), input.getIntOr("Count", 1));
    }
    @Override public String toString() { return super.toString() + " (" + item + ")"; }
}

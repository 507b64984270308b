// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected Player(Level level) { super(EntityType.PLAYER, level); }
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1); }
    public abstract boolean isCreative();
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public abstract void sendSystemMessage(Component message);
    /**
     * Crouching lowers only the eye here; the game also shrinks the box to 1.5 blocks high.
     */
    @Override public EntityDimensions getDefaultDimensions(Pose pose) { return EntityDimensions.scalable(0.6F, 1.8F).withEyeHeight(isShiftKeyDown() ? 1.27F : 1.62F); }
    @Override public void setShiftKeyDown(boolean sneaking) { super.setShiftKeyDown(sneaking); refreshDimensions(); }
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? items.get(selected) : super.getItemBySlot(slot); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { if (slot == EquipmentSlot.MAINHAND) items.set(selected, stack); else super.setItemSlot(slot, stack); }
    @Override public void tick() { super.tick(); cooldowns.tick(); }
    /** Players stay in the world when they die, until they respawn. */
    @Override public void die(DamageSource source) {
        // This stub keeps the inventory as well; the game drops it on death unless keepInventory
        // is on.
        if (dead) return;
        dead = true;
        if (level() instanceof ServerLevel level) level.getServer().log("You died.");
    }
    /** Merges into matching stacks, then fills empty slots; false when some is left over. */
    public boolean addItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int count = stack.getCount();
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                if (pass == 0 && ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                    int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    slot.grow(moved); stack.shrink(moved);
                } else if (pass == 1 && slot.isEmpty()) {
                    int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                    items.set(i, stack.copyWithCount(moved)); stack.shrink(moved);
                }
            }
        }
        if (count != stack.getCount() && level() instanceof ServerLevel level) level.getServer().log("received " + (count - stack.getCount()) + "x " + stack.getItem());
        return stack.isEmpty();
    }
    public int countItem(net.minecraft.world.item.Item item) { return items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum(); }
}

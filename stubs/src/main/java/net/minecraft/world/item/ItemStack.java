// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = item == null ? 0 : count; }
    public Item getItem() { return item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.item) && a.components.equals(b.components); }
    public int getMaxStackSize() { return item == null ? 64 : item.getDefaultMaxStackSize(); }
    /** Uses up the amount, except for a player in creative. */
    public void consume(int amount, LivingEntity user) { if (!(user instanceof Player p && p.isCreative())) shrink(amount); }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { ItemStack copy = new ItemStack(item, count); copy.components.putAll(components); return copy; }
    public <T> T set(DataComponentType<T> type, T value) { @SuppressWarnings("unchecked") T old = (T) components.put(type, value); return old; }
    /**
     * Sees only components set on this stack; the game's get falls back to the item's default
     * components.
     */
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    @Override public String toString() { return isEmpty() ? "empty" : count + "x " + item; }
}

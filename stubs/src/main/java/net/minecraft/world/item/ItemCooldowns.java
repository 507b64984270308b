// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();
    /**
     * Keyed by item here; the game keys cooldowns by cooldown group.
     */
    public void addCooldown(ItemStack stack, int ticks) { ticksLeft.put(stack.getItem(), ticks); }
    public boolean isOnCooldown(ItemStack stack) { return ticksLeft.getOrDefault(stack.getItem(), 0) > 0; }
    public void tick() { ticksLeft.replaceAll((item, left) -> left - 1); ticksLeft.values().removeIf(left -> left <= 0); }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.item.component;

/**
 * Holds only the hide flag; Minecraft's component also lists hidden components.
 */
public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}

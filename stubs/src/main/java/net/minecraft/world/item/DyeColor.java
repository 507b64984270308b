// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

public enum DyeColor { WHITE, LIGHT_GRAY, GRAY, BLACK, BROWN, RED }

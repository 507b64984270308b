// Stand-in for Minecraft 26.1.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, RED, DARK_RED, WHITE, YELLOW, GREEN }

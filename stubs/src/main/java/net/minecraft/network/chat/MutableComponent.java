// Stand-in for Minecraft 26.1.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    MutableComponent(String text) { this.text = text; }
    public MutableComponent withStyle(ChatFormatting style) { return this; }
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    MutableComponent(String text) { this.text = text; }
    /**
     * Ignores the style and returns the text unchanged; Minecraft applies it.
     */
    public MutableComponent withStyle(ChatFormatting style) { return this; }
    @Override public String getString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.text.equals(text); }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return text; }
}

// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/**
 * Lacks Brigadier's quotable string() kind; only word and greedy parsing exist.
 */
public record StringArgumentType(boolean greedy) implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }

    @Override public String parse(StringReader r) {
        if (!greedy) return r.readUnquotedString();
        String text = r.getRemaining();
        r.setCursor(r.getString().length());
        return text;
    }
}

// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }

    @Override public Integer parse(StringReader r) throws CommandSyntaxException {
        int start = r.getCursor(), n = r.readInt();
        if (n >= min && n <= max) return n;
        r.setCursor(start);
        // Each throw makes a fresh exception type; Brigadier's range errors use shared built-in
        // types.
        throw SimpleCommandExceptionType.at("Integer must not be " + (n < min ? "less than " + min : "more than " + max) + ", found " + n, r);
    }
}

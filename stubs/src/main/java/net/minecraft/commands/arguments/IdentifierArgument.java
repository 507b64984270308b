// Stand-in for Minecraft 26.1.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.resources.Identifier;

/** A namespaced id such as minecraft:stone; a bare path takes the minecraft namespace. */
public final class IdentifierArgument implements ArgumentType<Identifier> {
    public static IdentifierArgument id() { return new IdentifierArgument(); }
    public static Identifier getId(CommandContext<?> context, String name) { return context.getArgument(name, Identifier.class); }
    /**
     * Accepts any run of these characters with no validity check and never throws; Minecraft
     * rejects an invalid id with a syntax error.
     */
    @Override public Identifier parse(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-./:".indexOf(reader.peek()) >= 0) reader.skip();
        return Identifier.parse(reader.getString().substring(start, reader.getCursor()));
    }
}

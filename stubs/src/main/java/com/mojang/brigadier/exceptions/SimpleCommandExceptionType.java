// Stand-in for Brigadier.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public record SimpleCommandExceptionType(Message message) implements CommandExceptionType {
    public CommandSyntaxException create() { return new CommandSyntaxException(this, message); }
    public CommandSyntaxException createWithContext(StringReader r) { return new CommandSyntaxException(this, message, r.getString(), r.getCursor()); }
    // Shortcut for the built-in errors (the real ones live in BuiltInExceptions).
    public static CommandSyntaxException at(String message, StringReader r) { return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(r); }
}

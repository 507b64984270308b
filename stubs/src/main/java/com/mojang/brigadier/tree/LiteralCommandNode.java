// Stand-in for Brigadier.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, java.util.function.Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
    @Override public String getName() { return literal; }
    // The dispatcher only tries a literal equal to the next word, so parsing just consumes it.
    @Override public void parse(StringReader r, CommandContext<S> c) { r.setCursor(r.getCursor() + literal.length()); }
    @Override public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> c, SuggestionsBuilder b) {
        return literal.toLowerCase().startsWith(b.getRemainingLowerCase()) ? b.suggest(literal).buildFuture() : Suggestions.empty();
    }
}

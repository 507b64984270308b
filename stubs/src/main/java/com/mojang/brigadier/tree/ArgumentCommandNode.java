// Stand-in for Brigadier.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name;
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> custom;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, java.util.function.Predicate<S> requirement, SuggestionProvider<S> custom) {
        super(command, requirement); this.name = name; this.type = type; this.custom = custom;
    }
    public ArgumentType<T> getType() { return type; }
    public SuggestionProvider<S> getCustomSuggestions() { return custom; }
    @Override public String getName() { return name; }
    /**
     * Stores only the parsed value, whereas Brigadier also records the argument's start and end
     * range and adds this node to the context.
     */
    @Override public void parse(StringReader r, CommandContext<S> c) throws CommandSyntaxException { c.withArgument(name, type.parse(r)); }
    @Override public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> c, SuggestionsBuilder b) throws CommandSyntaxException {
        return custom == null ? type.listSuggestions(c, b) : custom.getSuggestions(c, b);
    }
}

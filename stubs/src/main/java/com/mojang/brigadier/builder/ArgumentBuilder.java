// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;

    public abstract CommandNode<S> build();
    @SuppressWarnings("unchecked") private T self() { return (T) this; }
    /**
     * Builds the child at once as Brigadier does, but this stub has no redirect check to refuse
     * the child.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.addChild(argument.build()); return self(); }
    public T executes(Command<S> command) { this.command = command; return self(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        for (CommandNode<S> c : arguments.getChildren()) node.addChild(c);
        return node;
    }
}

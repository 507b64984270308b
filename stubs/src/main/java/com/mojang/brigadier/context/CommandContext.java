// Stand-in for Brigadier.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

// Also serves as the parse-time builder (the real one has CommandContextBuilder).
public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments = new HashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();

    public CommandContext(S source, String input) { this.source = source; this.input = input; }
    public CommandContext<S> copy() {
        var c = new CommandContext<>(source, input);
        c.arguments.putAll(arguments); c.nodes.addAll(nodes);
        return c;
    }
    public S getSource() { return source; }
    public String getInput() { return input; }
    public List<CommandNode<S>> getNodes() { return nodes; }
    public Command<S> getCommand() { return nodes.isEmpty() ? null : nodes.getLast().getCommand(); }
    public void withArgument(String name, Object value) { arguments.put(name, value); }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object v = arguments.get(name);
        if (v == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A value of another type throws ClassCastException here, whereas Brigadier throws
        // IllegalArgumentException naming both types.
        return clazz.cast(v);
    }
}

// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import static com.mojang.brigadier.exceptions.SimpleCommandExceptionType.at;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(com.mojang.brigadier.builder.LiteralArgumentBuilder<S> command) {
        var node = command.build();
        root.addChild(node);
        return node;
    }
    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

    // Texts as Minecraft installs them (plain Brigadier says "Unknown command").
    public int execute(ParseResults<S> p) throws CommandSyntaxException {
        var c = p.getContext();
        var r = p.getReader();
        var errors = p.getExceptions().values();
        if (r.canRead() && errors.size() == 1) throw errors.iterator().next();
        if (r.canRead() && !c.getNodes().isEmpty()) throw at("Incorrect argument for command", r);
        if (r.canRead() || c.getCommand() == null) throw at("Unknown or incomplete command, see below for error", r);
        return c.getCommand().run(c);
    }

    public ParseResults<S> parse(String command, S source) { return parse(root, new StringReader(command), new CommandContext<>(source, command)); }

    /**
     * Unlike Brigadier, this parse follows no redirects or forks.
     */
    private ParseResults<S> parse(CommandNode<S> node, StringReader original, CommandContext<S> soFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        String s = original.getString();
        int space = s.indexOf(' ', original.getCursor());
        // A literal equal to the next word is the only candidate; otherwise every argument is.
        var literal = node.getChild(s.substring(original.getCursor(), space < 0 ? s.length() : space));
        for (var child : node.getChildren()) {
            if ((literal instanceof LiteralCommandNode ? child != literal : child instanceof LiteralCommandNode) || !child.canUse(soFar.getSource())) continue;
            var c = soFar.copy();
            var r = new StringReader(original);
            try {
                child.parse(r, c);
                if (r.canRead() && r.peek() != ' ') throw at("Expected whitespace to end one argument, but found trailing data", r);
            } catch (CommandSyntaxException e) { errors.put(child, e); continue; }
            c.getNodes().add(child);
            var result = new ParseResults<>(c, r, Map.of());
            if (r.canRead(2)) { r.skip(); result = parse(child, r, c); }
            if (best == null || rank(result) < rank(best)) best = result;
        }
        return best != null ? best : new ParseResults<>(soFar, original, errors);
    }

    // Prefer fully consumed input, then results without errors.
    private int rank(ParseResults<S> p) { return (p.getReader().canRead() ? 2 : 0) + (p.getExceptions().isEmpty() ? 0 : 1); }

    // Suggests children of the node reached by everything before the last word.
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> p) {
        // Brigadier finds the suggestion node from the parse's own context; this stub parses again
        // everything before the last word and offers children only when that prefix parses through
        // to its final space.
        String s = p.getReader().getString();
        int start = s.lastIndexOf(' ') + 1;
        var q = parse(s.substring(0, start), p.getContext().getSource());
        var c = q.getContext();
        Map<String, Suggestion> found = new TreeMap<>();
        if (q.getReader().getCursor() == Math.max(0, start - 1))
            for (var child : (c.getNodes().isEmpty() ? root : c.getNodes().getLast()).getChildren())
                if (child.canUse(c.getSource())) try {
                    for (var x : child.listSuggestions(c, new SuggestionsBuilder(s, start)).join().getList()) found.putIfAbsent(x.getText(), x);
                } catch (CommandSyntaxException ignored) {}
        return CompletableFuture.completedFuture(new Suggestions(List.copyOf(found.values())));
    }
}

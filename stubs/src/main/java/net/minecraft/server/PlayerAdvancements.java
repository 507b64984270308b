// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;

/** One player's granted criteria; the first grant of an advancement is announced. */
public final class PlayerAdvancements {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final Set<String> done = new HashSet<>();
    public PlayerAdvancements(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; }
    public boolean award(AdvancementHolder advancement, String criterion) {
        // Announces on any new criterion; the game waits until every criterion is done.
        if (!done.add(advancement.id() + "#" + criterion)) return false;
        server.log("advancement " + advancement.id() + ": Player has made the advancement [" + advancement.title() + "]");
        return true;
    }
}

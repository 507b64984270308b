// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.DataFiles;

/** The advancements loaded from data/<namespace>/advancement/*.json. */
public final class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();
    public ServerAdvancementManager() {
        for (Identifier id : DataFiles.list("advancement")) {
            JsonObject display = DataFiles.read(id, "advancement").getAsJsonObject("display");
            // Advancements without a display get their id as title here; the game shows none.
            advancements.put(id, new AdvancementHolder(id, display == null ? id.toString() : display.get("title").getAsString()));
        }
    }
    public AdvancementHolder get(Identifier id) { return advancements.get(id); }
}

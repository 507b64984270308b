// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.DataFiles;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;

/** A loot table read from data/<ns>/loot_table/<path>.json: pools of weighted item entries with set_count. */
public final class LootTable {
    private final JsonObject json;
    private LootTable(JsonObject json) { this.json = json; }
    public static LootTable load(Identifier id) { return new LootTable(DataFiles.read(id, "loot_table")); }
    public List<ItemStack> roll(long seed) {
        RandomSource random = RandomSource.create(seed);
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement poolElement : json.getAsJsonArray("pools")) {
            JsonObject pool = poolElement.getAsJsonObject();
            int rolls = range(pool.get("rolls"), random);
            var entries = pool.getAsJsonArray("entries").asList();
            int total = entries.stream().mapToInt(e -> weight(e.getAsJsonObject())).sum();
            for (int r = 0; r < rolls; r++) {
                int pick = random.nextInt(total);
                // Every entry is read as an item entry, and conditions, quality and bonus_rolls
                // are ignored, unlike Minecraft's loot tables.
                for (JsonElement e : entries) {
                    JsonObject entry = e.getAsJsonObject();
                    if ((pick -= weight(entry)) >= 0) continue;
                    Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString()));
                    if (item == null) throw new IllegalStateException("Unknown item " + entry.get("name"));
                    int count = 1;
                    // set_count is the only function applied; all other functions are skipped.
                    if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions"))
                        if (f.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) count = range(f.getAsJsonObject().get("count"), random);
                    out.add(new ItemStack(item, count));
                    break;
                }
            }
        }
        return out;
    }
    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }
    private static int range(JsonElement value, RandomSource random) {
        if (value.isJsonPrimitive()) return value.getAsInt();
        JsonObject o = value.getAsJsonObject();
        return random.nextIntBetweenInclusive(o.get("min").getAsInt(), o.get("max").getAsInt());
    }
}

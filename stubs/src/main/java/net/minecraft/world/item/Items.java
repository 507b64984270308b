// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/** A few vanilla items, and an item for every vanilla block. */
public final class Items {
    public static final Item WRITTEN_BOOK = item("written_book", new Item.Properties().stacksTo(16));
    public static final Item BREAD = item("bread"), APPLE = item("apple"), TORCH = item("torch"), CHARCOAL = item("charcoal"), COAL = item("coal"),
            IRON_INGOT = item("iron_ingot"), FLINT = item("flint"), STICK = item("stick"), AMETHYST_SHARD = item("amethyst_shard"), BONE = item("bone"),
            STRING = item("string"), PAPER = item("paper"), ARROW = item("arrow");
    static {
        // Here every block but air gets an item; in the game some blocks, such as wall torches,
        // have none.
        for (Identifier id : java.util.List.copyOf(BuiltInRegistries.BLOCK.keySet())) {
            if (!id.getPath().equals("air") && BuiltInRegistries.ITEM.getValue(id) == null)
                Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(BuiltInRegistries.BLOCK.getValue(id), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
        }
    }
    private static Item item(String name) { return item(name, new Item.Properties()); }
    private static Item item(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.level.storage.loot.LootTable;

/** A chest whose loot table is rolled the first time it is opened. */
public class ChestBlockEntity extends BlockEntity {
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;
    private final List<ItemStack> items = new ArrayList<>();
    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.CHEST, pos, state); }
    public void setLootTable(ResourceKey<LootTable> table, long seed) { lootTable = table; lootTableSeed = seed; }
    /** Rolls any loot table, shows the contents and hands them to the player. */
    public void open(Player player) {
        if (lootTable != null) { items.addAll(LootTable.load(lootTable.identifier()).roll(lootTableSeed)); lootTable = null; }
        ((ServerLevel) level).getServer().log("chest at " + worldPosition.toShortString() + " holds " + (items.isEmpty() ? "nothing" : items));
        items.removeIf(player::addItem);
    }
    /**
     * Writes only a pending loot table; unlike Minecraft, rolled items are not saved or loaded.
     */
    @Override protected void saveAdditional(ValueOutput output) {
        if (lootTable != null) { output.putString("LootTable", lootTable.identifier().toString()); output.putLong("LootTableSeed", lootTableSeed); }
    }
    @Override protected void loadAdditional(ValueInput input) {
        input.getString("LootTable").ifPresent(id -> lootTable = ResourceKey.create(net.minecraft.core.registries.Registries.LOOT_TABLE, Identifier.parse(id)));
        lootTableSeed = input.getLongOr("LootTableSeed", 0);
    }
}

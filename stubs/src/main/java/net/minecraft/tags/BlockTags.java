// Stand-in for Minecraft 26.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/** Membership is given by the stand-in Blocks when each block is made. */
public final class BlockTags {
    public static final TagKey<Block> LEAVES = tag("leaves"), DIRT = tag("dirt"), BASE_STONE_OVERWORLD = tag("base_stone_overworld"),
            SAND = tag("sand"), LOGS = tag("logs");
    private static TagKey<Block> tag(String name) { return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)); }
}

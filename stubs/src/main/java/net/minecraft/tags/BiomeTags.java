// Stand-in for Minecraft 26.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;

/** Membership is given by the stand-in Biomes. */
public final class BiomeTags {
    public static final TagKey<Biome> IS_OCEAN = tag("is_ocean"), IS_RIVER = tag("is_river"), IS_TAIGA = tag("is_taiga"),
            IS_MOUNTAIN = tag("is_mountain"), IS_FOREST = tag("is_forest"), IS_OVERWORLD = tag("is_overworld");
    private static TagKey<Biome> tag(String name) { return TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }
}

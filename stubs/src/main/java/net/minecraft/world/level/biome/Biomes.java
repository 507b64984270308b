// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.biome;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

/** The stand-in overworld's biomes: one per 128-block region, so all four meet at the spawn. */
public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains"), FOREST = key("forest"), TAIGA = key("taiga"), SWAMP = key("swamp"),
            MANGROVE_SWAMP = key("mangrove_swamp"), RIVER = key("river");
    private static final Holder<Biome>[] REGIONS = regions();
    /**
     * Minecraft's Biomes holds only keys and has no such lookup; here x=-1, z=-1 gives
     * floorMod(-3, 4) = 1, swamp.
     */
    public static Holder<Biome> at(int x, int z) { return REGIONS[Math.floorMod(Math.floorDiv(x, 128) + 2 * Math.floorDiv(z, 128), 4)]; }
    @SuppressWarnings("unchecked")
    private static Holder<Biome>[] regions() {
        return new Holder[] {holder(PLAINS), holder(SWAMP), holder(TAIGA, BiomeTags.IS_TAIGA, BiomeTags.IS_FOREST), holder(FOREST, BiomeTags.IS_FOREST)};
    }
    @SafeVarargs
    private static Holder<Biome> holder(ResourceKey<Biome> key, TagKey<Biome>... tags) {
        Set<TagKey<Biome>> all = new java.util.HashSet<>(Set.of(tags));
        all.add(BiomeTags.IS_OVERWORLD);
        return new Holder.Reference<>(key, new Biome(), all);
    }
    private static ResourceKey<Biome> key(String name) { return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }
}

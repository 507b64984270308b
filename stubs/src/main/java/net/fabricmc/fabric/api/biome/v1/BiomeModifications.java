// Stand-in for Fabric API.
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Features added to the biomes a selector picks; the stand-in host reads them back when it generates a chunk. */
public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {}
    private static final List<Addition> ADDITIONS = new ArrayList<>();
    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
        ADDITIONS.add(new Addition(selector, step, placedFeatureKey));
    }
    /** The placed features added to that biome, in step order. */
    public static List<Identifier> placedFeatures(Holder<Biome> biome) {
        BiomeSelectionContext context = biome::is;
        return ADDITIONS.stream().filter(a -> a.selector().test(context)).sorted(java.util.Comparator.comparing(Addition::step)).map(a -> a.feature().identifier()).toList();
    }
}

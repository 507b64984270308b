// Stand-in for Fabric API.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.tags.BiomeTags;

public final class BiomeSelectors {
    /**
     * Tests the overworld biome tag, whereas Fabric asks whether the overworld can generate the
     * biome.
     */
    public static Predicate<BiomeSelectionContext> foundInOverworld() { return context -> context.hasTag(BiomeTags.IS_OVERWORLD); }
}

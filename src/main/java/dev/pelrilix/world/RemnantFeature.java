/*
 * Registers two world-generation features, a full woodland remnant and a minor wilderness trace,
 * and attaches their placed features to overworld biomes that are neither ocean nor river.
 * Registering also sets up SiteEvents and SiteCommands. When asked to place a feature, it first
 * checks the config switch and a seed-based test of whether this chunk is a candidate. It then
 * picks a SiteKind from the biome and tries in-chunk positions until SiteTerrain.inspect accepts
 * one. Building is then left to the blueprint for that kind.
 */
package dev.pelrilix.world;

import dev.pelrilix.PelriLix;
import dev.pelrilix.HorrorConfig;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class RemnantFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * True for the trace variant, which uses its own candidate test and makes only three random
     * position attempts.
     */
    private final boolean minor;

    public RemnantFeature() {
        this(false);
    }

    public RemnantFeature(boolean minor) {
        super(NoneFeatureConfiguration.CODEC);
        this.minor = minor;
    }

    public static void register() {
        Registry.register(BuiltInRegistries.FEATURE, PelriLix.id("woodland_remnant"), new RemnantFeature());
        Registry.register(BuiltInRegistries.FEATURE, PelriLix.id("wilderness_trace"), new RemnantFeature(true));
        for (String id : new String[] {"woodland_remnant", "wilderness_trace"}) {
            // Each feature id is reused as the key of a placed feature in the PLACED_FEATURE
            // registry, added at the top-layer modification step.
            BiomeModifications.addFeature(
                    BiomeSelectors.foundInOverworld().and(context -> !context.hasTag(BiomeTags.IS_OCEAN) && !context.hasTag(BiomeTags.IS_RIVER)),
                    GenerationStep.Decoration.TOP_LAYER_MODIFICATION,
                    ResourceKey.create(Registries.PLACED_FEATURE, PelriLix.id(id))
            );
        }
        SiteEvents.register();
        SiteCommands.register();
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // With landmarks switched off in the config, no site of either variant is ever placed.
        if (!HorrorConfig.INSTANCE.landmarks) return false;
        WorldGenLevel world = context.level();
        RandomSource random = context.random();
        BlockPos start = context.origin();
        // The arithmetic shift is floor division by 16, so negative block coordinates map
        // correctly, e.g. x = -1 gives chunk -1.
        int cx = start.getX() >> 4;
        int cz = start.getZ() >> 4;
        int spacing = HorrorConfig.INSTANCE.landmarkSpacingChunks;
        if (minor) {
            // Both candidate tests depend only on the world seed, chunk coordinates and spacing
            // settings, so a given chunk gives the same answer every time.
            if (!SitePlacement.isTraceCandidate(world.getSeed(), cx, cz, spacing, HorrorConfig.INSTANCE.traceSpacingChunks)) return false;
        } else if (!SitePlacement.isCandidate(world.getSeed(), cx, cz, spacing)) {
            return false;
        }

        Holder<Biome> biome = world.getBiome(start);
        SiteKind kind = SiteKind.choose(biome, random, minor);
        // The low and high bounds keep the site's footprint inside columns 1 to 14 of the chunk.
        // With radius 4, low is 5 and high is 10, so the footprint spans 1..9 or 6..14.
        int low = kind.radius + 1;
        int high = 14 - kind.radius;
        // In-chunk positions tried in order until the terrain fits; minor sites use random positions instead
        int[][] offsets = {{7, 8}, {8, 7}, {low, low}, {high, high}, {low, high}, {high, low}, {7, low}, {high, 8}, {low, 8}};
        for (int attempt = 0; attempt < (minor ? 3 : offsets.length); attempt++) {
            // Minor sites use a random in-chunk offset of 3 to 12 on each axis instead of the
            // fixed table.
            int x = cx * 16 + (minor ? 3 + random.nextInt(10) : offsets[attempt][0]);
            int z = cz * 16 + (minor ? 3 + random.nextInt(10) : offsets[attempt][1]);
            SiteTerrain terrain = SiteTerrain.inspect(world, x, z, kind);
            // A null terrain means the position was rejected, and the loop moves on to the next
            // attempt.
            if (terrain != null) {
                // The first accepted position decides the outcome: a false result from the
                // blueprint is returned without trying the remaining offsets.
                return SiteBlueprints.create(kind).place(world, terrain, kind, Rotation.getRandom(random), random.nextLong());
            }
        }
        return false;
    }
}

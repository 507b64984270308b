// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.DataFiles;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** A placed feature from worldgen/placed_feature JSON, through its configured feature to the registered Feature. */
public final class PlacedFeature {
    public static boolean place(Identifier id, WorldGenLevel level, RandomSource random, BlockPos origin) {
        // Reads only the feature field, so placement modifiers are skipped, unlike Minecraft,
        // which applies them before placing.
        Identifier configured = Identifier.parse(DataFiles.read(id, "worldgen/placed_feature").get("feature").getAsString());
        var json = DataFiles.read(configured, "worldgen/configured_feature");
        Feature<?> feature = BuiltInRegistries.FEATURE.getValue(Identifier.parse(json.get("type").getAsString()));
        if (feature == null) throw new IllegalStateException("Unknown feature type " + json.get("type"));
        return placeWith(feature, level, random, origin);
    }
    private static <FC extends FeatureConfiguration> boolean placeWith(Feature<FC> feature, WorldGenLevel level, RandomSource random, BlockPos origin) {
        // The config is parsed from null, not from the configured feature's JSON.
        return feature.place(new FeaturePlaceContext<>(level, random, origin, feature.configCodec().parse(NbtOps.INSTANCE, null).getOrThrow()));
    }
}

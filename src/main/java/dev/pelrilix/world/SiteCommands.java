/*
 * Registers a gamemaster-only `/pelrilix site` command tree with two subcommands. `nearest`
 * reports the closest indexed generated witness stone within 160 blocks of the player. `place`
 * forces a site of the named kind near where the player is looking. `place` resolves the id
 * against the `SiteKind` ids and aims 24 blocks along the view direction. It then walks square
 * rings of loaded chunks around that point, asking `SiteTerrain` to vet each chunk centre and the
 * blueprint to build there, and stops at the first success.
 */
package dev.pelrilix.world;

import com.mojang.brigadier.arguments.StringArgumentType;

import dev.pelrilix.block.WitnessStoneBlockEntity;

import java.util.Arrays;
import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

/**
 * Admin commands under /pelrilix site for finding witness stones and force-placing them.
 */
public final class SiteCommands {
    private SiteCommands() {
    }

    public static void register() {
        // The `requires` sits on the root literal, so both `nearest` and `place` inherit the
        // gamemaster permission check.
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, environment) -> dispatcher.register(Commands.literal("pelrilix")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .then(Commands.literal("site")
                        .then(Commands.literal("nearest").executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            // `SiteEvents.nearest` only reads chunks that are both indexed and
                            // loaded, which is why the miss message speaks of loaded terrain.
                            WitnessStoneBlockEntity nearest = SiteEvents.nearest(player.level(), player.blockPosition(), 160);
                            context.getSource().sendSuccess(() -> Component.literal(nearest == null
                                    ? "No witness stone in loaded terrain."
                                    : nearest.kind().title + " at " + nearest.getBlockPos().toShortString()), false);
                            // Returning 0 on a miss makes the command report failure to callers
                            // that read its result.
                            return nearest == null ? 0 : 1;
                        }))
                        .then(Commands.literal("place")
                                .then(Commands.argument("kind", StringArgumentType.word())
                                        .suggests((context, builder) -> SharedSuggestionProvider.suggest(Arrays.stream(SiteKind.values()).map(kind -> kind.id), builder))
                                        .executes(context -> place(context.getSource().getPlayerOrException(), StringArgumentType.getString(context, "kind"))))))));
    }

    private static int place(ServerPlayer player, String id) {
        // Matching is exact and case-sensitive, and an unknown id is rejected here, unlike
        // `SiteKind.byId`, which falls back to `ABANDONED_CAMP`.
        Optional<SiteKind> kind = Arrays.stream(SiteKind.values()).filter(candidate -> candidate.id.equals(id)).findFirst();
        if (kind.isEmpty()) {
            player.sendSystemMessage(Component.literal("Unknown site: " + id));
            return 0;
        }
        ServerLevel world = player.level();
        // The view vector is a unit vector, so scaling by 24 gives a point 24 blocks ahead, pitch
        // included; only its x and z are used below.
        Vec3 target = player.position().add(player.getViewVector(1.0F).scale(24.0D));
        // Flooring before the shift keeps negative coordinates in the right chunk: x = -0.5 floors
        // to -1, which shifts to chunk -1, whereas a plain cast would give 0.
        int chunkX = (int) Math.floor(target.x) >> 4;
        int chunkZ = (int) Math.floor(target.z) >> 4;
        // Search rings of loaded chunks around the point the player is looking at.
        for (int radius = 0; radius < 3; radius++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Only cells on the ring's border are visited, so radius 0 is the centre
                    // chunk, radius 1 adds 8 chunks and radius 2 adds 16, giving 25 candidates in
                    // all; unloaded chunks are skipped.
                    if (Math.max(Math.abs(x), Math.abs(z)) != radius || !world.hasChunk(chunkX + x, chunkZ + z)) {
                        continue;
                    }
                    // Adding 8 aims at the chunk's middle column; `inspect` rejects footprints
                    // that cross a chunk edge, and from column 8 any radius up to 7 still fits (8
                    // - 7 = 1, 8 + 7 = 15).
                    SiteTerrain terrain = SiteTerrain.inspect(world, (chunkX + x) * 16 + 8, (chunkZ + z) * 16 + 8, kind.get());
                    // Every attempt uses no rotation and a fresh random seed; a null terrain or a
                    // `false` from `place` moves on to the next chunk.
                    if (terrain != null && SiteBlueprints.create(kind.get()).place(world, terrain, kind.get(), Rotation.NONE, world.getRandom().nextLong())) {
                        player.sendSystemMessage(Component.literal(kind.get().title + " placed at " + terrain.origin().toShortString()));
                        return 1;
                    }
                }
            }
        }
        // Reached only after all 25 ring positions were skipped or failed.
        player.sendSystemMessage(Component.literal("No suitable loaded ground. Try an open clearing with a gentle slope."));
        return 0;
    }
}

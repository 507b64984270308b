package dev.pelrilix;

import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.HorrorCommands;
import dev.pelrilix.director.WorldInteractions;
import dev.pelrilix.network.AtmospherePayload;
import dev.pelrilix.world.RemnantFeature;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

/**
 * The mod's entry point: loads the config, registers the content and the atmosphere payload, and
 * joins the world, command, interaction and director parts.
 */
public final class PelriLix implements ModInitializer {
    public static final String MOD_ID = "pelrilix";

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        HorrorConfig.load();
        ModContent.register();
        PayloadTypeRegistry.playS2C().register(AtmospherePayload.ID, AtmospherePayload.CODEC);
        RemnantFeature.register();
        HorrorCommands.register();
        WorldInteractions.register();
        ServerTickEvents.END_SERVER_TICK.register(EncounterDirector::tick);
    }
}

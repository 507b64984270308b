/*
 * Registers a gamemaster-only /pelrilix command tree whose subcommands read or rewrite the
 * overworld's EncounterState, hand out mod items, run director previews, reload the config and
 * force spawns. The night and quiet subcommands mark the state dirty after changing it so it gets
 * saved. Watcher and hunt go through summon, which clears the tracked entity and then asks
 * EncounterDirector.spawn for a new one.
 */
package dev.pelrilix.director;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Gamemaster-only admin commands under /pelrilix for inspecting and forcing the encounter
 * director. They only act on overworld state, except summon, which uses the player's own level.
 */
public final class HorrorCommands {
    public static void register() {
        // The night branch rewinds firstDay so that Pacing.chapter returns the chosen number. For
        // example, on day 10 with night 2, firstDay becomes 9 and the chapter is 10 - 9 + 1 = 2.
        // It then moves the clock to tick 13500 of the current day, inside the 13000–23000 night
        // window. It also schedules the next event 100 ticks after the director clock and clears
        // tonight's count, recovery and peace.
        CommandRegistrationCallback.EVENT.register((d, access, env) -> d.register(Commands.literal("pelrilix")
                .requires(s -> s.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .then(Commands.literal("status").executes(c -> { var w = c.getSource().getServer().overworld(); var s = EncounterState.get(w); c.getSource().sendSuccess(() -> Component.literal("Chapter " + Pacing.chapter(s.firstDay, w.getOverworldClockTime()) + " | warnings " + s.warnings + " | events " + s.tonight + " | clock " + s.clock + " | next " + s.nextEvent + " | active " + s.active), false); return 1; }))
                .then(Commands.literal("night").then(Commands.argument("number", IntegerArgumentType.integer(1, 3)).executes(c -> { var w = c.getSource().getServer().overworld(); var s = EncounterState.get(w); int night = IntegerArgumentType.getInteger(c, "number"); long day = Math.floorDiv(w.getOverworldClockTime(), 24000); s.firstDay = day - night + 1; w.clockManager().setTotalTicks(w.registryAccess().getOrThrow(WorldClocks.OVERWORLD), day * 24000 + 13500); s.nextEvent = s.clock + 100; s.tonight = 0; s.lastNight = day; s.recoveryUntil = 0; s.peaceUntilDay = 0; s.setDirty(); return 1; })))
                .then(Commands.literal("watcher").executes(c -> summon(c.getSource().getPlayerOrException(), false)))
                .then(Commands.literal("hunt").executes(c -> summon(c.getSource().getPlayerOrException(), true)))
                .then(Commands.literal("kit").executes(c -> { ServerPlayer p = c.getSource().getPlayerOrException(); for (var item : new Item[]{ModContent.JOURNAL, ModContent.LANTERN, ModContent.CARVER, ModContent.WARD_ITEM}) p.addItem(new ItemStack(item)); p.addItem(new ItemStack(ModContent.FLARE, 8)); p.addItem(new ItemStack(ModContent.ASH, 2)); p.addItem(new ItemStack(ModContent.LURE, 8)); return 1; }))
                .then(Commands.literal("quiet").executes(c -> { var w = c.getSource().getServer().overworld(); var s = EncounterState.get(w); if (s.active != null && w.getEntity(s.active) != null) w.getEntity(s.active).discard(); s.active = null; s.recoveryUntil = s.clock + 12000; s.setDirty(); return 1; }))
                .then(Commands.literal("preview").then(Commands.argument("scene", IntegerArgumentType.integer(0, 10)).executes(c -> { EncounterDirector.preview(c.getSource().getPlayerOrException(), IntegerArgumentType.getInteger(c, "scene")); return 1; })))
                .then(Commands.literal("reload").executes(c -> { HorrorConfig.load(); return 1; }))));
    }

    /**
     * Uses the player's own level, not the overworld. It discards the tracked entity if it is
     * still loaded and clears recovery and peace so neither blocks the spawn. It passes 3 for a
     * hunt and 2 for a watcher to spawn, and returns 0 after messaging the player when spawn
     * fails.
     */
    private static int summon(ServerPlayer player, boolean hunt) {
        var w = player.level();
        var s = EncounterState.get(w);
        if (s.active != null && w.getEntity(s.active) != null) w.getEntity(s.active).discard();
        s.active = null; s.recoveryUntil = 0; s.peaceUntilDay = 0;
        boolean spawned = EncounterDirector.spawn(w, player, s, hunt, hunt ? 3 : 2);
        if (!spawned) player.sendSystemMessage(Component.literal("No safe loaded spawn position. Try an open area at night."));
        return spawned ? 1 : 0;
    }
}

// Stand-in for Minecraft 26.1: the host's vanilla commands.
package net.minecraft.server.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import java.util.Locale;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.clock.WorldClocks;

/**
 * Each command acts on the executing player or the one overworld and takes plain integer
 * coordinates, whereas the game's versions take player targets, relative coordinates and block
 * states.
 */
public final class VanillaCommands {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        // Gives no success message, unlike the game's /give.
        d.register(Commands.literal("give").requires(VanillaCommands::gamemaster).then(Commands.argument("item", IdentifierArgument.id())
                .executes(c -> give(c, 1)).then(Commands.argument("count", IntegerArgumentType.integer(1, 6400)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count"))))));
        d.register(Commands.literal("setblock").requires(VanillaCommands::gamemaster).then(Commands.argument("x", IntegerArgumentType.integer()).then(Commands.argument("y", IntegerArgumentType.integer())
                .then(Commands.argument("z", IntegerArgumentType.integer()).then(Commands.argument("block", IdentifierArgument.id()).executes(VanillaCommands::setblock))))));
        d.register(Commands.literal("tp").requires(VanillaCommands::gamemaster).then(Commands.argument("x", IntegerArgumentType.integer()).then(Commands.argument("y", IntegerArgumentType.integer())
                .then(Commands.argument("z", IntegerArgumentType.integer()).executes(VanillaCommands::teleport)))));
        // Only a plain tick count is accepted, where the game also takes day, noon, night,
        // midnight and unit suffixes.
        d.register(Commands.literal("time").requires(VanillaCommands::gamemaster).then(Commands.literal("set").then(Commands.argument("time", IntegerArgumentType.integer(0)).executes(c -> {
            var level = c.getSource().getServer().overworld();
            int time = IntegerArgumentType.getInteger(c, "time");
            level.clockManager().setTotalTicks(level.registryAccess().getOrThrow(WorldClocks.OVERWORLD), time);
            c.getSource().sendSuccess(() -> Component.literal("Set the time to " + time), true);
            return time;
        }))));
        // Any letter case is accepted because the word is upper-cased; the game takes its
        // lowercase mode names, and an unknown one fails while parsing.
        d.register(Commands.literal("gamemode").requires(VanillaCommands::gamemaster).then(Commands.argument("mode", StringArgumentType.word()).executes(c -> {
            GameType mode;
            try { mode = GameType.valueOf(StringArgumentType.getString(c, "mode").toUpperCase(Locale.ROOT)); }
            catch (IllegalArgumentException e) { throw fail("Unknown game mode: " + StringArgumentType.getString(c, "mode")); }
            c.getSource().getPlayerOrException().setGameMode(mode);
            return 1;
        })));
        d.register(Commands.literal("kill").requires(VanillaCommands::gamemaster).executes(c -> {
            ServerPlayer player = c.getSource().getPlayerOrException();
            player.setHealth(0);
            player.die(new DamageSource("genericKill", null));
            return 1;
        }));
    }
    private static boolean gamemaster(CommandSourceStack source) { return source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER); }
    private static CommandSyntaxException fail(String message) { return new SimpleCommandExceptionType(new LiteralMessage(message)).create(); }
    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        Item item = BuiltInRegistries.ITEM.getValue(IdentifierArgument.getId(c, "item"));
        if (item == null) throw fail("Unknown item '" + IdentifierArgument.getId(c, "item") + "'");
        c.getSource().getPlayerOrException().addItem(new ItemStack(item, count));
        return count;
    }
    private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        Block block = BuiltInRegistries.BLOCK.getValue(IdentifierArgument.getId(c, "block"));
        if (block == null) throw fail("Unknown block type '" + IdentifierArgument.getId(c, "block") + "'");
        BlockPos pos = new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
        c.getSource().getServer().overworld().setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
        c.getSource().sendSuccess(() -> Component.literal("Changed the block at " + pos.toShortString()), true);
        return 1;
    }
    private static int teleport(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = c.getSource().getPlayerOrException();
        player.snapTo(IntegerArgumentType.getInteger(c, "x") + 0.5, IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z") + 0.5, player.getYRot(), player.getXRot());
        player.level().updateLoadedChunks();
        c.getSource().sendSuccess(() -> Component.literal("Teleported to " + player.blockPosition().toShortString()), true);
        return 1;
    }
}

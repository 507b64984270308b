// Stand-in for Minecraft 26.1.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.LiteralMessage;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

/** Who runs a command: the server, the player if any, and its permissions. */
public class CommandSourceStack {
    private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final PermissionSet permissions;
    public CommandSourceStack(MinecraftServer server, ServerPlayer player, PermissionSet permissions) { this.server = server; this.player = player; this.permissions = permissions; }
    public MinecraftServer getServer() { return server; }
    public ServerPlayer getPlayer() { return player; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { if (player == null) throw NOT_PLAYER.create(); return player; }
    public PermissionSet permissions() { return permissions; }
    /**
     * broadcastToOps is ignored and the message only goes to the server log, while Minecraft sends
     * it to the source and, when set, to other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { server.log("[feedback] " + message.get().getString()); }
    public void sendFailure(Component message) { server.log("[error] " + message.getString()); }
}

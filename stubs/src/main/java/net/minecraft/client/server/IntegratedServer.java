// Stand-in for Minecraft 26.1.
package net.minecraft.client.server;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.*;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.level.levelgen.Heightmap;

/** The single-player server: loads the mods once, then one overworld with its one player at the spawn. */
public final class IntegratedServer extends MinecraftServer {
    private final ServerPlayer player;
    private IntegratedServer(long seed) {
        super(seed, Commands.CommandSelection.INTEGRATED);
        player = new ServerPlayer(this, overworld());
        player.snapTo(0.5, overworld().getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0, 0);
        getPlayerList().getPlayers().add(player);
        overworld().addPlayer(player);
    }
    public static IntegratedServer start(long seed) {
        Bootstrap.bootStrap();
        FabricLoader.getInstance().initialize();
        IntegratedServer server = new IntegratedServer(seed);
        server.log("Started the integrated server with seed " + seed + "; player at " + server.player.blockPosition().toShortString());
        return server;
    }
    @Override public boolean isDedicatedServer() { return false; }
    public ServerPlayer player() { return player; }
    /** Runs a command as the player, with operator permissions as in a world with cheats on. */
    public void runCommand(String command) { getCommands().performPrefixedCommand(new CommandSourceStack(this, player, PermissionSet.ofLevel(4)), command); }
}

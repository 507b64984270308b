// Stand-in for Minecraft 26.1.
package net.minecraft.gametest.framework;

import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

/** The server that runs game tests; the host never starts one. */
public abstract class GameTestServer extends MinecraftServer {
    protected GameTestServer(long seed) { super(seed, Commands.CommandSelection.DEDICATED); }
    @Override public boolean isDedicatedServer() { return false; }
}

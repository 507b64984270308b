// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.clock.*;

/** One overworld, its players, clocks, commands and advancements; every line a player would notice goes through log. */
public abstract class MinecraftServer {
    /** Every line printed, for tests to read. */
    public final List<String> output = new ArrayList<>();
    /**
     * Holds a single overworld, whereas the game's server keeps one level per dimension;
     * tickServer here only advances the tick count, the clocks and that level, then fires the
     * Fabric end-tick event.
     */
    private final Thread serverThread = Thread.currentThread();
    private final ServerClockManager clocks = new ServerClockManager();
    private final RegistryAccess registries = new RegistryAccess();
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld;
    private final Commands commands;
    private int tickCount;
    protected MinecraftServer(long seed, Commands.CommandSelection selection) {
        clocks.setTotalTicks(registries.getOrThrow(WorldClocks.OVERWORLD), 0);
        overworld = new ServerLevel(this, seed);
        commands = new Commands(selection, new CommandBuildContext());
    }
    public abstract boolean isDedicatedServer();
    public void log(String line) { output.add(line); System.out.println(line); }
    public int getTickCount() { return tickCount; }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public Commands getCommands() { return commands; }
    public boolean isSameThread() { return Thread.currentThread() == serverThread; }
    public ServerClockManager clockManager() { return clocks; }
    public RegistryAccess registryAccess() { return registries; }
    public void tickServer() {
        tickCount++;
        clocks.tick();
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}

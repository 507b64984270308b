// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final PlayerAdvancements advancements;
    private GameType gameMode = GameType.SURVIVAL;
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); this.server = server; advancements = new PlayerAdvancements(server, this); }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    public MinecraftServer getServer() { return server; }
    public PlayerAdvancements getAdvancements() { return advancements; }
    public GameType gameMode() { return gameMode; }
    public void setGameMode(GameType mode) { gameMode = mode; server.log("Set own game mode to " + mode.name().toLowerCase()); }
    @Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    @Override public void sendSystemMessage(Component message) { server.log("[chat] " + message.getString()); }
    /** Back at the world spawn with full health. */
    public void respawn() {
        // Revives this same object at x 0.5, z 0.5, whereas the game replaces the player with a
        // new object at its respawn point.
        dead = false;
        setHealth(getMaxHealth());
        snapTo(0.5, level().getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, getYRot(), getXRot());
        server.log("respawned at " + blockPosition().toShortString());
    }
}

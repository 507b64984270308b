/*
 * Base for the host tests: each test gets a fresh integrated server from a fixed seed, a reloaded
 * config, a console for command and input lines, and the player and overworld.
 */
package dev.pelrilix;

import dev.pelrilix.director.EncounterState;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in host with the mod, as the README's start command does, and plays console lines. */
abstract class HostTest {
    static {
        // Runs once per JVM before any test, so config writes such as JobsTest's land in a
        // temporary folder.
        try { FabricLoader.getInstance().setConfigDir(Files.createTempDirectory("pelrilix-config")); } catch (IOException e) { throw new IllegalStateException(e); }
    }
    IntegratedServer server;
    Main console;
    ServerPlayer player;
    ServerLevel world;

    @BeforeEach
    void start() {
        server = IntegratedServer.start(20261218L);
        HorrorConfig.load();
        console = new Main(server);
        player = server.player();
        world = server.overworld();
    }

    /**
     * Each call clears output first, and lookAt goes through run too, so printed sees only the
     * latest lines.
     */
    void run(String... lines) { server.output.clear(); for (String line : lines) console.run(line); }
    boolean printed(String text) { return server.output.stream().anyMatch(line -> line.contains(text)); }
    EncounterState state() { return EncounterState.get(world); }
    void lookAt(Vec3 target) {
        Vec3 d = target.subtract(player.getEyePosition());
        // Yaw is atan2(-dx, dz), so a target due south gives 0 and due east gives -90, the same as
        // 270; a target above gives a negative pitch.
        run("look " + Math.toDegrees(Math.atan2(-d.x, d.z)) + " " + Math.toDegrees(-Math.atan2(d.y, Math.hypot(d.x, d.z))));
    }
}

// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import net.fabricmc.api.ModInitializer;

/** Reads each fabric.mod.json on the classpath and runs its main entrypoints, once per JVM. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path configDir = Path.of("config");
    private boolean initialized;
    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return configDir.toAbsolutePath(); }
    public void setConfigDir(Path dir) { configDir = dir; }
    public synchronized void initialize() {
        if (initialized) return;
        initialized = true;
        try {
            for (var url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod;
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mod = JsonParser.parseReader(reader).getAsJsonObject(); }
                System.out.println("[loader] loading " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
                // Entries must be plain class names here; Fabric also accepts objects with a value
                // and adapter, and field or method references.
                for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
                    ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }
}

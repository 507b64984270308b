/*
 * Holds the mod's settings as public fields on one shared instance, which load() replaces with
 * values read from pelrilix.json in the Fabric config directory, or creates that file when it is
 * absent. Gson fills a fresh object whose field initializers have already run, so any key missing
 * from the JSON keeps its initial value.
 */
package dev.pelrilix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings in config/pelrilix.json. A missing file is written with the defaults; a missing
 * key keeps its default.
 */
public final class HorrorConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * load() swaps in a new object rather than updating this one, so a reference kept from before
     * load() still points at the old values; read HorrorConfig.INSTANCE each time instead.
     */
    public static HorrorConfig INSTANCE = new HorrorConfig();

    public boolean enabled = true;
    public boolean landmarks = true;
    public boolean siteEvents = true;
    public boolean chatMessages = true;
    public int firstDayGraceSeconds = 300;
    public int recoverySeconds = 120;
    public int huntSeconds = 60;
    public int landmarkSpacingChunks = 12;
    public int traceSpacingChunks = 6;
    /** Divides the gap between events: frequency 2 halves it. */
    public float frequency = 1.0F;
    /** Multiplies the volume of every director sound. */
    public float soundVolume = 1.0F;

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("pelrilix.json");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    HorrorConfig loaded = GSON.fromJson(reader, HorrorConfig.class);
                    // Gson returns null when the reader holds no JSON at all, as with an empty
                    // file, and that case falls back to the defaults.
                    INSTANCE = loaded == null ? new HorrorConfig() : loaded;
                }
            } else {
                INSTANCE = new HorrorConfig();
                // The config directory is created first so that opening the writer does not fail
                // when the directory is missing.
                Files.createDirectories(file.getParent());
                try (Writer writer = Files.newBufferedWriter(file)) {
                    GSON.toJson(INSTANCE, writer);
                }
            }
        } catch (IOException e) {
            // An I/O failure stops startup with an unchecked exception that names the file; the
            // code does not fall back to defaults here.
            throw new IllegalStateException("Cannot read or write " + file, e);
        }
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.server.packs;

import com.google.gson.*;
import java.io.*;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.Identifier;

/** The data packs on the classpath: data/<namespace>/<kind>/<path>.json. */
public final class DataFiles {
    public static JsonObject read(Identifier id, String kind) {
        String name = "data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json";
        try (InputStream in = DataFiles.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("Missing data file " + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
    /** Every id of that kind in every namespace on the classpath. */
    public static List<Identifier> list(String kind) {
        List<Identifier> ids = new ArrayList<>();
        try {
            for (var url : Collections.list(DataFiles.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (var namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(kind);
                        if (!Files.isDirectory(dir)) continue;
                        try (var files = Files.walk(dir)) {
                            files.filter(p -> p.toString().endsWith(".json")).sorted().forEach(p -> {
                                String path = dir.relativize(p).toString().replace('\\', '/');
                                ids.add(Identifier.fromNamespaceAndPath(ns.getFileName().toString(), path.substring(0, path.length() - 5)));
                            });
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    /**
     * Does no validation here; Minecraft throws on invalid characters.
     */
    public static Identifier parse(String text) { int i = text.indexOf(':'); return i < 0 ? withDefaultNamespace(text) : new Identifier(text.substring(0, i), text.substring(i + 1)); }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}

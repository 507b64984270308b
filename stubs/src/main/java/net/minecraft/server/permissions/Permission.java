// Stand-in for Minecraft 26.1.
package net.minecraft.server.permissions;

/** A permission that a command source holds from its command level. */
public record Permission(int level) {
}

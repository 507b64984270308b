// Stand-in for Minecraft 26.1.
package net.minecraft.server.permissions;

@FunctionalInterface
public interface PermissionSet {
    boolean hasPermission(Permission permission);
    static PermissionSet ofLevel(int level) { return permission -> permission.level() <= level; }
}

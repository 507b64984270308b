// Stand-in for Minecraft 26.1.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}

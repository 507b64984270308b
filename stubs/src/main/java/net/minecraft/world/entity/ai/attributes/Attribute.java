// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}

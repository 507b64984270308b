// Stand-in for Minecraft 26.1.
package net.minecraft.nbt;

public interface Tag {
}

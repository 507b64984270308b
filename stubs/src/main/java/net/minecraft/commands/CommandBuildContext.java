// Stand-in for Minecraft 26.1.
package net.minecraft.commands;

public final class CommandBuildContext {
}

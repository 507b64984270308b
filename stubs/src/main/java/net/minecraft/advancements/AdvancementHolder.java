// Stand-in for Minecraft 26.1.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

/** A loaded advancement: its id and the title its display shows. */
public record AdvancementHolder(Identifier id, String title) {
}

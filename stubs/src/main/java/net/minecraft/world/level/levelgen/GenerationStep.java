// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    /**
     * Lacks Minecraft's other steps, such as LAKES.
     */
    public enum Decoration { RAW_GENERATION, SURFACE_STRUCTURES, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION }
}

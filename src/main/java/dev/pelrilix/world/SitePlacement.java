package dev.pelrilix.world;

/**
 * Seeded placement of sites: the world is cut into square cells of spacing chunks, and each cell
 * holds one candidate chunk picked from the seed and the cell.
 */
public final class SitePlacement {
    private SitePlacement() {
    }

    public static boolean isCandidate(long seed, int chunkX, int chunkZ, int spacing) {
        int cellX = Math.floorDiv(chunkX, spacing);
        int cellZ = Math.floorDiv(chunkZ, spacing);
        long h = mix(seed ^ cellX * 341873128712L ^ cellZ * 132897987541L);
        return Math.floorMod(chunkX, spacing) == Math.floorMod(h, spacing) && Math.floorMod(chunkZ, spacing) == Math.floorMod(h >>> 32, spacing);
    }

    /**
     * A trace uses its own cells, salted apart from the landmarks, and never takes a landmark's
     * chunk.
     */
    public static boolean isTraceCandidate(long seed, int chunkX, int chunkZ, int spacing, int traceSpacing) {
        return isCandidate(seed ^ 0x7A3C_E55D_91B2_40F1L, chunkX, chunkZ, traceSpacing) && !isCandidate(seed, chunkX, chunkZ, spacing);
    }

    private static long mix(long z) {
        z = (z ^ (z >>> 33)) * 0xFF51AFD7ED558CCDL;
        z = (z ^ (z >>> 33)) * 0xC4CEB9FE1A85EC53L;
        return z ^ (z >>> 33);
    }
}

/*
 * Pure arithmetic over 24000-tick days. Night is local tick 13000 up to 23000, and the chapter
 * counts days since firstDay, clamped to 1–3 (day 12 with firstDay 10 gives 3). Later chapters get
 * bigger budgets, shorter gaps and a long-night chance, and only chapter 3 allows a hunt.
 */
package dev.pelrilix.director;

public final class Pacing {
    private Pacing() {}
    public static boolean isNight(long time) { long local = Math.floorMod(time, 24000); return local >= 13000 && local < 23000; }
    public static int chapter(long firstDay, long time) { return Math.clamp(Math.floorDiv(time, 24000) - firstDay + 1, 1, 3); }
    public static int budget(int chapter) { return chapter == 1 ? 2 : chapter == 2 ? 4 : 6; }
    public static int budget(int chapter, boolean longNight) { return budget(chapter) + (longNight ? 3 : 0); }
    public static boolean longNightRoll(float roll, int chapter) { return chapter >= 2 && roll < (chapter >= 3 ? 0.14F : 0.08F); }
    public static int gap(int chapter) { return chapter == 1 ? 3000 : chapter == 2 ? 1800 : 1000; }
    public static boolean canHunt(int chapter, int warnings, int eventsTonight, boolean recovered) { return chapter >= 3 && warnings >= 3 && eventsTonight >= 2 && recovered; }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.world.clock;

import java.util.*;
import net.minecraft.core.Holder;

/** The ticks each clock has counted; every clock advances once per server tick. */
public final class ServerClockManager {
    private final Map<Holder<WorldClock>, Long> ticks = new HashMap<>();
    public void setTotalTicks(Holder<WorldClock> clock, long total) { ticks.put(clock, total); }
    public long getTotalTicks(Holder<WorldClock> clock) { return ticks.getOrDefault(clock, 0L); }
    public void tick() { ticks.replaceAll((clock, total) -> total + 1); }
}

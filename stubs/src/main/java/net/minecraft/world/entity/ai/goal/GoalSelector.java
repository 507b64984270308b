// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    /**
     * Priority is ignored and every goal ticks each tick; the game runs only the goals it has
     * started, chosen by priority.
     */
    public void addGoal(int priority, Goal goal) { goals.add(goal); }
    public void tick() { goals.forEach(Goal::tick); }
}

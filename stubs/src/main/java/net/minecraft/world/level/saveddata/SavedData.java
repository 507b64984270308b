// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.saveddata;

/**
 * Unlike Minecraft's SavedData, this stub has no isDirty, so the flag is never read.
 */
public abstract class SavedData {
    private boolean dirty;
    public void setDirty() { dirty = true; }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
}

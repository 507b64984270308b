/*
 * Stores per-stone data for the site scenes: the kind and seed that configure() sets once, the
 * scene stage with the tick at which the next stage is due, and a counter of time spent lingering
 * nearby. Each mutator calls setChanged() so the chunk is saved with the new values.
 * saveAdditional and loadAdditional write and read all six values under fixed keys.
 */
package dev.pelrilix.block;

import dev.pelrilix.ModContent;
import dev.pelrilix.world.SiteKind;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * What a witness stone remembers: the site it was generated for, and how far its night scene has
 * played (stage 0 to 3) while a player lingers near it.
 */
public final class WitnessStoneBlockEntity extends BlockEntity {
    /**
     * Starts as the first SiteKind, so kind() never returns null, even before configure() or after
     * loading an unknown id.
     */
    private SiteKind kind = SiteKind.values()[0];
    private long seed, nextStageTick;
    private boolean generated;
    private int stage, proximityTicks;

    public WitnessStoneBlockEntity(BlockPos pos, BlockState state) {
        super(ModContent.WITNESS_STONE_ENTITY, pos, state);
    }

    public void configure(SiteKind kind, long seed) {
        this.kind = kind;
        this.seed = seed;
        this.generated = true;
        setChanged();
    }

    public SiteKind kind() { return kind; }
    public boolean generated() { return generated; }
    public int stage() { return stage; }
    public long nextStageTick() { return nextStageTick; }
    /**
     * Any stage of 3 or more counts as finished.
     */
    public boolean sceneDone() { return stage >= 3; }
    public int proximityTicks() { return proximityTicks; }

    public void scene(int stage, long nextStageTick) {
        this.stage = stage;
        this.nextStageTick = nextStageTick;
        setChanged();
    }

    /**
     * Called once per director pass, which runs every 20 ticks.
     */
    public void linger() {
        // Adds 20 per call, so the counter is in ticks: three passes give 60.
        proximityTicks += 20;
        setChanged();
    }

    public void resetLinger() {
        proximityTicks = 0;
        setChanged();
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        // The kind is saved by its id string, not its enum position, so reordering the SiteKind
        // constants does not change the kind of saved stones.
        out.putString("Kind", kind.id); out.putLong("Seed", seed); out.putBoolean("Generated", generated);
        out.putInt("Stage", stage); out.putLong("NextStageTick", nextStageTick); out.putInt("ProximityTicks", proximityTicks);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        // If no SiteKind has the saved id, kind keeps its current value.
        in.getString("Kind").ifPresent(id -> { for (SiteKind k : SiteKind.values()) if (k.id.equals(id)) kind = k; });
        // Missing keys read as 0 or false, so a stone saved without these keys loads as not
        // generated and at stage 0.
        seed = in.getLongOr("Seed", 0); generated = in.getBooleanOr("Generated", false);
        stage = in.getIntOr("Stage", 0); nextStageTick = in.getLongOr("NextStageTick", 0); proximityTicks = in.getIntOr("ProximityTicks", 0);
    }
}

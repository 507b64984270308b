// Stand-in for Minecraft 26.1.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.*;

/** Blocks by chunk (generated on first access), entities and players of one dimension. */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected final List<ServerPlayer> players = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final RandomSource random;
    private final WorldBorder border = new WorldBorder(5.9999968E7);
    protected Level(ResourceKey<Level> dimension, long seed) { this.dimension = dimension; random = RandomSource.create(seed); }
    public ResourceKey<Level> dimension() { return dimension; }
    /**
     * Always false here; Minecraft's level answers by whether it is the client's copy.
     */
    public boolean isClientSide() { return false; }
    public abstract long getOverworldClockTime();
    public abstract void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    protected abstract LevelChunk getChunk(int x, int z);
    public abstract boolean hasChunk(int x, int z);
    public boolean hasChunkAt(BlockPos pos) { return hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    @Override public RandomSource getRandom() { return random; }
    /**
     * The height range is fixed at 0 to 127 here, whereas Minecraft takes it from the dimension
     * type.
     */
    @Override public int getMinY() { return 0; }
    @Override public int getMaxY() { return 127; }
    /**
     * Read from the fixed layout in Biomes rather than from biome data stored in the chunk as in
     * Minecraft.
     */
    @Override public Holder<Biome> getBiome(BlockPos pos) { return Biomes.at(pos.getX(), pos.getZ()); }
    public WorldBorder getWorldBorder() { return border; }

    @Override public BlockState getBlockState(BlockPos pos) {
        if (pos.getY() < getMinY() || pos.getY() > getMaxY()) return Blocks.AIR.defaultBlockState();
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos);
    }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockEntity(pos); }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, true); }
    /** Replaces the block and its block entity; with hooks, the old block hears its removal and the new one its placing. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, boolean hooks) {
        if (pos.getY() < getMinY() || pos.getY() > getMaxY()) return false;
        LevelChunk chunk = getChunk(pos.getX() >> 4, pos.getZ() >> 4);
        BlockState old = chunk.setBlockState(pos, state);
        if (old.equals(state)) return false;
        if (old.getBlock() != state.getBlock()) {
            chunk.blockEntities.remove(pos);
            if (hooks && this instanceof ServerLevel server) old.affectNeighborsAfterRemoval(server, pos, false);
            if (state.getBlock() instanceof EntityBlock block) {
                BlockEntity entity = block.newBlockEntity(pos, state);
                entity.setLevel(this);
                chunk.blockEntities.put(pos.immutable(), entity);
            }
            if (hooks) state.onPlace(this, pos, old, false);
        }
        return true;
    }
    @Override public int getHeight(Heightmap.Types type, int x, int z) {
        LevelChunk chunk = getChunk(x >> 4, z >> 4);
        for (int y = Math.min(chunk.top + 1, getMaxY()); y >= getMinY(); y--)
            if (type.isOpaque().test(chunk.getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return getMinY();
    }
    /** True when no solid block overlaps the box. */
    public boolean noCollision(AABB box) {
        // Treats each block that blocks motion as a whole cube, where Minecraft tests real
        // collision shapes.
        for (int x = Mth.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = Mth.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = Mth.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
                    if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return false;
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : allEntities()) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }
    public List<Entity> allEntities() { List<Entity> all = new ArrayList<>(players); all.addAll(entities.values()); return all; }
    public Player getPlayerByUUID(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
    /**
     * A negative distance acts like its positive here, while Minecraft treats it as no limit.
     */
    public Player getNearestPlayer(Entity from, double distance) {
        Player best = null;
        for (Player p : players) if (from.distanceToSqr(p) < distance * distance && (best == null || from.distanceToSqr(p) < from.distanceToSqr(best))) best = p;
        return best;
    }
}

// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import com.geckolib.animatable.GeoEntity;
import java.util.*;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.clock.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;

/** The overworld: generates chunks with their features, loads those around the player, ticks entities. */
public class ServerLevel extends Level implements WorldGenLevel {
    /**
     * Fixed at 8 chunks here, where the game takes it from the server settings.
     */
    public static final int VIEW_DISTANCE = 8;
    private final MinecraftServer server;
    private final long seed;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Set<Long> loaded = new HashSet<>();
    public ServerLevel(MinecraftServer server, long seed) { super(OVERWORLD, seed); this.server = server; this.seed = seed; }
    public MinecraftServer getServer() { return server; }
    @Override public long getSeed() { return seed; }
    @Override public boolean ensureCanWrite(BlockPos pos) { return true; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public ServerClockManager clockManager() { return server.clockManager(); }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    /**
     * Always NORMAL, where the game reads the world's setting.
     */
    public Difficulty getDifficulty() { return Difficulty.NORMAL; }
    @Override public long getOverworldClockTime() { return clockManager().getTotalTicks(registryAccess().getOrThrow(WorldClocks.OVERWORLD)); }

    /**
     * Creates the chunk and places all its biome's features at once on first request, rather than
     * through the game's generation stages.
     */
    @Override protected LevelChunk getChunk(int x, int z) {
        long key = ChunkPos.pack(x, z);
        LevelChunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new LevelChunk(new ChunkPos(x, z));
            chunks.put(key, chunk);
            BlockPos origin = new BlockPos(x << 4, getMinY(), z << 4);
            List<Identifier> features = BiomeModifications.placedFeatures(getBiome(origin.offset(8, 0, 8)));
            for (int i = 0; i < features.size(); i++)
                PlacedFeature.place(features.get(i), new WorldGenRegion(this, chunk.getPos()), RandomSource.create(seed ^ key * 341873128712L ^ i), origin);
        }
        return chunk;
    }
    @Override public boolean hasChunk(int x, int z) { return loaded.contains(ChunkPos.pack(x, z)); }
    /** Loads the chunks within view of the players and unloads the rest, with their events. */
    public void updateLoadedChunks() {
        Set<Long> wanted = new HashSet<>();
        for (ServerPlayer p : players)
            for (int x = -VIEW_DISTANCE; x <= VIEW_DISTANCE; x++)
                for (int z = -VIEW_DISTANCE; z <= VIEW_DISTANCE; z++) wanted.add(ChunkPos.pack((p.getBlockX() >> 4) + x, (p.getBlockZ() >> 4) + z));
        for (Long key : new ArrayList<>(loaded)) if (!wanted.contains(key)) unload(key);
        for (Long key : wanted) if (!loaded.contains(key)) load(key);
    }
    private void load(long key) {
        LevelChunk chunk = getChunk((int) key, (int) (key >> 32));
        loaded.add(key);
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk, chunk.fresh);
        chunk.fresh = false;
    }
    private void unload(long key) {
        ServerChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(this, chunks.get(key));
        loaded.remove(key);
    }

    public void addPlayer(ServerPlayer player) { players.add(player); updateLoadedChunks(); }
    /**
     * Always stores the entity and reports success; the game refuses an entity whose UUID is
     * already present.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getUUID(), entity);
        server.log((entity instanceof ItemEntity item ? "dropped " + item.getItem() : "spawned " + entity) + " at " + entity.blockPosition().toShortString());
        return true;
    }
    public void removeEntity(Entity entity, Entity.RemovalReason reason) {
        if (entities.remove(entity.getUUID()) != null && !(entity instanceof ItemEntity)) server.log("removed " + entity + " (" + reason.name().toLowerCase() + ")");
    }
    public Entity getEntity(UUID uuid) { return entities.get(uuid); }
    /**
     * Only logs and returns the requested count; the game sends packets to nearby players and
     * returns how many received them.
     */
    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        server.log("particles " + count + "x " + type + " at " + new Vec3(x, y, z));
        return count;
    }
    /**
     * Only logs; the game broadcasts a sound packet to nearby players other than except.
     */
    @Override public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        server.log(String.format("sound %s at %s volume %.2f", sound.location(), new Vec3(x, y, z), volume));
    }

    /** Ticks players and entities, then runs each animatable's controllers. */
    public void tick() {
        for (ServerPlayer p : List.copyOf(players)) p.tick();
        for (Entity e : List.copyOf(entities.values())) {
            if (e.isRemoved()) continue;
            e.tick();
            boolean moving = e.position().subtract(e.lastTickPos).horizontalDistanceSqr() > 1.0E-6;
            e.lastTickPos = e.position();
            if (e instanceof GeoEntity geo && !e.isRemoved())
                for (String change : geo.getAnimatableInstanceCache().tick(moving)) server.log("animation " + e + " " + change);
        }
        updateLoadedChunks();
    }

    /** Saves entities, block entities and saved data to tags and loads them back, as leaving and rejoining would. */
    public void relog() {
        for (Long key : List.copyOf(loaded)) unload(key);
        List<CompoundTag> saved = new ArrayList<>();
        for (Entity e : entities.values()) { CompoundTag tag = e.saveWithoutId(); tag.putString("id", e.getType().toString()); saved.add(tag); }
        entities.clear();
        for (CompoundTag tag : saved) {
            Entity e = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(tag.getStringOr("id", ""))).create(this, EntitySpawnReason.LOAD);
            e.load(tag);
            entities.put(e.getUUID(), e);
        }
        for (LevelChunk chunk : chunks.values())
            for (Map.Entry<BlockPos, BlockEntity> entry : chunk.blockEntities.entrySet()) {
                BlockEntity fresh = ((EntityBlock) chunk.getBlockState(entry.getKey()).getBlock()).newBlockEntity(entry.getKey(), chunk.getBlockState(entry.getKey()));
                fresh.loadWithComponents(entry.getValue().saveWithoutMetadata());
                fresh.setLevel(this);
                entry.setValue(fresh);
            }
        dataStorage.relog();
        updateLoadedChunks();
        server.log("relogged: " + saved.size() + " entities reloaded");
    }
}

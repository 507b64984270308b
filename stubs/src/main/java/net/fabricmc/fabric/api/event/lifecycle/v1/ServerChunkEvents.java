// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;

public final class ServerChunkEvents {
    public static final Event<Load> CHUNK_LOAD = EventFactory.createArrayBacked(Load.class, listeners -> (world, chunk, newChunk) -> {
        for (Load listener : listeners) listener.onChunkLoad(world, chunk, newChunk);
    });
    public static final Event<Unload> CHUNK_UNLOAD = EventFactory.createArrayBacked(Unload.class, listeners -> (world, chunk) -> {
        for (Unload listener : listeners) listener.onChunkUnload(world, chunk);
    });
    @FunctionalInterface public interface Load { void onChunkLoad(ServerLevel world, LevelChunk chunk, boolean newChunk); }
    @FunctionalInterface public interface Unload { void onChunkUnload(ServerLevel world, LevelChunk chunk); }
}

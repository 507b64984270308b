// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/** Sends through the registered codec; the stand-in client decodes and shows what changed. */
public final class ServerPlayNetworking {
    private static final Map<ServerPlayer, Map<CustomPacketPayload.Type<?>, CustomPacketPayload>> RECEIVED = new HashMap<>();
    /**
     * Ignores the player and only checks registration, whereas Fabric checks whether that client
     * declared it can receive the type.
     */
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return PayloadTypeRegistry.playS2C().codecs.containsKey(type); }
    @SuppressWarnings("unchecked")
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) PayloadTypeRegistry.playS2C().codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.type() + " is not registered");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        CustomPacketPayload decoded = codec.decode(buf);
        CustomPacketPayload last = RECEIVED.computeIfAbsent(player, p -> new HashMap<>()).put(payload.type(), decoded);
        if (!decoded.equals(last)) player.getServer().log("packet " + payload.type().id() + " " + decoded);
    }
}

/*
 * Carries atmosphere state (tension, chapter, discoveries count and two flags) as a custom network
 * payload. ID names the payload type, and CODEC turns it into bytes and back.
 */
package dev.pelrilix.network;

import dev.pelrilix.PelriLix;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record AtmospherePayload(float tension, int chapter, int discoveries, boolean hunting, boolean longNight) implements CustomPacketPayload {
    public static final Type<AtmospherePayload> ID = new Type<>(PelriLix.id("atmosphere"));
    /**
     * The reader must consume fields in exactly the order the writer emits them: float, two
     * varints, two booleans. Reordering one side alone corrupts every later field.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AtmospherePayload> CODEC = StreamCodec.ofMember(
            (value, buf) -> {
                buf.writeFloat(value.tension);
                buf.writeVarInt(value.chapter);
                buf.writeVarInt(value.discoveries);
                buf.writeBoolean(value.hunting);
                buf.writeBoolean(value.longNight);
            },
            buf -> new AtmospherePayload(buf.readFloat(), buf.readVarInt(), buf.readVarInt(), buf.readBoolean(), buf.readBoolean())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}

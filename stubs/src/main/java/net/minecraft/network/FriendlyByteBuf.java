// Stand-in for Minecraft 26.1.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

/** A growable byte buffer with a read position. */
public class FriendlyByteBuf {
    /**
     * Bytes sit in this stream, not a wrapped Netty ByteBuf as in Minecraft; reads copy it once,
     * and each write drops that copy.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int reader;
    private int readByte() {
        if (in == null) in = out.toByteArray();
        if (reader >= in.length) throw new IndexOutOfBoundsException("read past the end of the buffer at " + reader);
        return in[reader++] & 0xFF;
    }
    public FriendlyByteBuf writeInt(int value) { for (int shift = 24; shift >= 0; shift -= 8) out.write(value >>> shift); in = null; return this; }
    public int readInt() { int value = 0; for (int i = 0; i < 4; i++) value = value << 8 | readByte(); return value; }
    public FriendlyByteBuf writeFloat(float value) { return writeInt(Float.floatToIntBits(value)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) { out.write(value & 0x7F | 0x80); value >>>= 7; }
        out.write(value);
        in = null;
        return this;
    }
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }
    public FriendlyByteBuf writeBoolean(boolean value) { out.write(value ? 1 : 0); in = null; return this; }
    public boolean readBoolean() { return readByte() != 0; }
}

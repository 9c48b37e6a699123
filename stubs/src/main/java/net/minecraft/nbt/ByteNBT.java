// Stand-in for Minecraft 1.16.5's ByteNBT (type id 1).
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private final byte data;

    private ByteNBT(byte data) {
        this.data = data;
    }

    public static ByteNBT func_229671_a_(byte data) {
        // New tag on each call; the game reuses one tag per byte value.
        return new ByteNBT(data);
    }

    public byte func_74732_a() {
        return 1;
    }

    public INBT func_74737_b() {
        return this;
    }

    public int func_150287_d() {
        return data;
    }
}

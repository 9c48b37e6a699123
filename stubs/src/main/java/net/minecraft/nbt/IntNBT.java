// Stand-in for Minecraft 1.16.5's IntNBT (type id 3).
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    private final int data;

    private IntNBT(int data) {
        this.data = data;
    }

    public static IntNBT func_229692_a_(int data) {
        // New tag on each call; the game reuses cached tags for small values.
        return new IntNBT(data);
    }

    public byte func_74732_a() {
        return 3;
    }

    public INBT func_74737_b() {
        return this;
    }

    public int func_150287_d() {
        return data;
    }
}

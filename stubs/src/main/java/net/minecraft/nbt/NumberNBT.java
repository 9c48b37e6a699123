// Stand-in for Minecraft 1.16.5's NumberNBT: the numeric tags.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract int func_150287_d();

    public byte func_150290_f() {
        return (byte) func_150287_d();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((NumberNBT) other).func_150287_d() == func_150287_d();
    }

    @Override
    public int hashCode() {
        return func_150287_d();
    }

    @Override
    public String toString() {
        // Unlike Minecraft, gives no type suffix such as 5b.
        return Integer.toString(func_150287_d());
    }
}

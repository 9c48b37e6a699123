// Stand-in for Minecraft 1.16.5's StringNBT (type id 8).
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String data;

    private StringNBT(String data) {
        this.data = data;
    }

    public static StringNBT func_229705_a_(String data) {
        // Accepts null here, unlike Minecraft, which throws.
        return new StringNBT(data);
    }

    public byte func_74732_a() {
        return 8;
    }

    public INBT func_74737_b() {
        return this;
    }

    public String func_150285_a_() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringNBT && ((StringNBT) other).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}

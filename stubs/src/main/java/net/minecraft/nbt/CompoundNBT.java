// Stand-in for Minecraft 1.16.5's CompoundNBT (type id 10): named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    /**
     * Keeps keys in insertion order; the game's compound uses a hash map with no set order.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, INBT> entry : tags.entrySet()) copy.tags.put(entry.getKey(), entry.getValue().func_74737_b());
        return copy;
    }

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public INBT func_218657_a(String key, INBT tag) {
        // Accepts a null tag; the game's compound throws IllegalArgumentException for one.
        return tags.put(key, tag);
    }

    public INBT func_74781_a(String key) {
        return tags.get(key);
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, ByteNBT.func_229671_a_(value));
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, IntNBT.func_229692_a_(value));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, StringNBT.func_229705_a_(value));
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** Type 99 matches any numeric tag. */
    public boolean func_150297_b(String key, int type) {
        INBT tag = tags.get(key);
        return tag != null && (tag.func_74732_a() == type || type == 99 && tag instanceof NumberNBT);
    }

    public byte func_74771_c(String key) {
        return func_150297_b(key, 99) ? ((NumberNBT) tags.get(key)).func_150290_f() : 0;
    }

    public int func_74762_e(String key) {
        return func_150297_b(key, 99) ? ((NumberNBT) tags.get(key)).func_150287_d() : 0;
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? ((StringNBT) tags.get(key)).func_150285_a_() : "";
    }

    public CompoundNBT func_74775_l(String key) {
        return func_150297_b(key, 10) ? (CompoundNBT) tags.get(key) : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        if (tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).func_230528_d__() == type)) return (ListNBT) tag;
        return new ListNBT();
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundNBT && ((CompoundNBT) other).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map's own form, not the game's SNBT text.
        return tags.toString();
    }
}

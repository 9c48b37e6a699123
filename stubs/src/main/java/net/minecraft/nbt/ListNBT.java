// Stand-in for Minecraft 1.16.5's ListNBT (type id 9): tags of one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    public byte func_74732_a() {
        return 9;
    }

    public INBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : list) copy.add(tag.func_74737_b());
        return copy;
    }

    public byte func_230528_d__() {
        return list.isEmpty() ? 0 : list.get(0).func_74732_a();
    }

    public INBT get(int index) {
        return list.get(index);
    }

    public INBT set(int index, INBT tag) {
        // Replaces without a type check; the game's list throws UnsupportedOperationException when
        // the new tag's type differs from the list's.
        return list.set(index, tag);
    }

    public void add(int index, INBT tag) {
        if (!list.isEmpty() && tag.func_74732_a() != func_230528_d__())
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + func_230528_d__());
        list.add(index, tag);
    }

    public INBT remove(int index) {
        return list.remove(index);
    }

    public int size() {
        return list.size();
    }

    public CompoundNBT func_150305_b(int index) {
        INBT tag = index >= 0 && index < list.size() ? list.get(index) : null;
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }
}

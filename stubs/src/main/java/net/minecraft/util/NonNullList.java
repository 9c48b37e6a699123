// Stand-in for Minecraft 1.16.5's NonNullList: a list that refuses null elements.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] values = new Object[size];
        Arrays.fill(values, Objects.requireNonNull(fill));
        return new NonNullList<>(Arrays.asList((E[]) values), fill);
    }

    public E get(int index) {
        return list.get(index);
    }

    public E set(int index, E value) {
        return list.set(index, Objects.requireNonNull(value));
    }

    public void add(int index, E value) {
        list.add(index, Objects.requireNonNull(value));
    }

    public E remove(int index) {
        return list.remove(index);
    }

    public int size() {
        return list.size();
    }

    public void clear() {
        if (defaultValue == null) super.clear();
        else for (int i = 0; i < size(); i++) set(i, defaultValue);
    }
}

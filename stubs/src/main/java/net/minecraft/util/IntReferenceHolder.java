// Stand-in for Minecraft 1.16.5's IntReferenceHolder: a tracked int of a menu that reports changes.
package net.minecraft.util;

public abstract class IntReferenceHolder {
    private int prevValue;

    public static IntReferenceHolder func_221497_a(final int[] array, final int index) {
        return new IntReferenceHolder() {
            public int func_221495_b() {
                return array[index];
            }

            public void func_221494_a(int value) {
                array[index] = value;
            }
        };
    }

    public static IntReferenceHolder func_221492_a() {
        return new IntReferenceHolder() {
            private int value;

            public int func_221495_b() {
                return value;
            }

            public void func_221494_a(int value) {
                this.value = value;
            }
        };
    }

    public abstract int func_221495_b();

    public abstract void func_221494_a(int value);

    public boolean func_221496_c() {
        int value = func_221495_b();
        boolean changed = value != prevValue;
        prevValue = value;
        return changed;
    }
}

// Stand-in for Minecraft 1.16.5's Inventory: a plain list of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;

    public Inventory(int size) {
        items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public int func_70302_i_() {
        return items.size();
    }

    public boolean func_191420_l() {
        return items.stream().allMatch(ItemStack::func_190926_b);
    }

    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a;
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = ItemStackHelper.func_188382_a(items, index, count);
        if (!taken.func_190926_b()) func_70296_d();
        return taken;
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(items, index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }

    /**
     * Does nothing here; the game's Inventory tells each listener added to it that its contents
     * changed.
     */
    public void func_70296_d() {
    }

    public boolean func_70300_a(PlayerEntity player) {
        return true;
    }
}

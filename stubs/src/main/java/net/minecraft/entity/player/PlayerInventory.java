// Stand-in for Minecraft 1.16.5's PlayerInventory: 36 main slots (0-8 hotbar), 4 armour, the
// offhand at 40, and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;
    private ItemStack carried = ItemStack.field_190927_a;

    public PlayerInventory(PlayerEntity player) {
        field_70458_d = player;
    }

    private NonNullList<ItemStack> part(int index) {
        return index < 36 ? field_70462_a : index < 40 ? field_70460_b : field_184439_c;
    }

    private int offset(int index) {
        return index < 36 ? index : index < 40 ? index - 36 : index - 40;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    public ItemStack func_70445_o() {
        return carried;
    }

    public void func_70437_b(ItemStack stack) {
        carried = stack;
    }

    public int func_70302_i_() {
        return 41;
    }

    public boolean func_191420_l() {
        for (int index = 0; index < 41; ++index) if (!func_70301_a(index).func_190926_b()) return false;
        return true;
    }

    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < 41 ? part(index).get(offset(index)) : ItemStack.field_190927_a;
    }

    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188382_a(part(index), offset(index), count);
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(part(index), offset(index));
    }

    public void func_70299_a(int index, ItemStack stack) {
        part(index).set(offset(index), stack);
    }

    /**
     * Does nothing here; the game's inventory counts each change.
     */
    public void func_70296_d() {
    }

    /**
     * Always true here; the game's inventory refuses when its owner is removed or the user is over
     * eight blocks from the owner.
     */
    public boolean func_70300_a(PlayerEntity player) {
        return true;
    }
}

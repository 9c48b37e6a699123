// Stand-in for Minecraft 1.16.5's LockableLootTileEntity (no loot tables): IInventory over the
// subclass's slot list.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class LockableLootTileEntity extends LockableTileEntity {
    protected LockableLootTileEntity(TileEntityType<?> type) {
        super(type);
    }

    /** Fills the slots from the loot table, of which the stand-in has none. */
    public void func_184281_d(PlayerEntity player) {
    }

    protected abstract NonNullList<ItemStack> func_190576_q();

    protected abstract void func_199721_a(NonNullList<ItemStack> items);

    public boolean func_191420_l() {
        func_184281_d(null);
        return func_190576_q().stream().allMatch(ItemStack::func_190926_b);
    }

    public ItemStack func_70301_a(int index) {
        func_184281_d(null);
        return func_190576_q().get(index);
    }

    public ItemStack func_70298_a(int index, int count) {
        func_184281_d(null);
        ItemStack taken = ItemStackHelper.func_188382_a(func_190576_q(), index, count);
        if (!taken.func_190926_b()) func_70296_d();
        return taken;
    }

    public ItemStack func_70304_b(int index) {
        func_184281_d(null);
        return ItemStackHelper.func_188383_a(func_190576_q(), index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        func_184281_d(null);
        func_190576_q().set(index, stack);
        if (stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }

    public boolean func_70300_a(PlayerEntity player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5) <= 64;
    }
}

// Stand-in for Minecraft 1.16.5's ItemStackHelper: slot lists taken from and saved as NBT.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && count > 0
                ? stacks.get(index).func_77979_a(count) : ItemStack.field_190927_a;
    }

    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }

    public static CompoundNBT func_191282_a(CompoundNBT nbt, NonNullList<ItemStack> stacks) {
        ListNBT list = new ListNBT();
        for (int slot = 0; slot < stacks.size(); ++slot) {
            ItemStack stack = stacks.get(slot);
            if (!stack.func_190926_b()) {
                CompoundNBT item = new CompoundNBT();
                item.func_74774_a("Slot", (byte) slot);
                stack.func_77955_b(item);
                list.add(item);
            }
        }
        nbt.func_218657_a("Items", list);
        return nbt;
    }

    public static void func_191283_b(CompoundNBT nbt, NonNullList<ItemStack> stacks) {
        ListNBT list = nbt.func_150295_c("Items", 10);
        for (int index = 0; index < list.size(); ++index) {
            CompoundNBT item = list.func_150305_b(index);
            int slot = item.func_74771_c("Slot") & 255;
            if (slot < stacks.size()) stacks.set(slot, ItemStack.func_199557_a(item));
        }
    }
}

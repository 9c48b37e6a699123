// Stand-in for Inventory Tweaks' Sorting: merges equal stacks up to their size and orders them by
// item name, in the player's main inventory or in the open container's own slots.
package invtweaks.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Sorting {
    public static void executeSort(PlayerEntity player, boolean isPlayerSort) {
        List<Slot> slots = new ArrayList<>();
        if (isPlayerSort) {
            for (int index = 9; index < 36; ++index) slots.add(new Slot(player.field_71071_by, index, 0, 0));
        } else if (player.field_71070_bA != null) {
            for (Slot slot : player.field_71070_bA.field_75151_b)
                if (slot.field_75224_c != player.field_71071_by) slots.add(slot);
        }
        List<ItemStack> merged = new ArrayList<>();
        for (Slot slot : slots) {
            ItemStack stack = slot.func_75211_c().func_77946_l();
            for (ItemStack bucket : merged) {
                int moved = Math.min(stack.func_190916_E(), bucket.func_77976_d() - bucket.func_190916_E());
                if (moved > 0 && ItemHandlerHelper.canItemStacksStack(bucket, stack)) {
                    bucket.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
            if (!stack.func_190926_b()) merged.add(stack);
        }
        merged.sort(Comparator.comparing(stack -> String.valueOf(stack.func_77973_b().getRegistryName())));
        for (int index = 0; index < slots.size(); ++index)
            slots.get(index).func_75215_d(index < merged.size() ? merged.get(index) : ItemStack.field_190927_a);
    }
}

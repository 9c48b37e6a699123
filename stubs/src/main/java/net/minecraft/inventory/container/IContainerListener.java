// Stand-in for Minecraft 1.16.5's IContainerListener: what a menu tells the player it is shown to.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    void func_71110_a(Container menu, NonNullList<ItemStack> items);

    void func_71111_a(Container menu, int slot, ItemStack stack);

    void func_71112_a(Container menu, int id, int value);
}

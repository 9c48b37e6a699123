// Stand-in for Minecraft 1.16.5's InventoryHelper: spills stacks into the world as item entities
// (whole, not split into random pieces).
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
        for (int slot = 0; slot < inventory.func_70302_i_(); ++slot)
            func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.func_70301_a(slot));
    }

    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        if (!stack.func_190926_b()) world.func_217376_c(new ItemEntity(world, x + 0.5, y + 0.5, z + 0.5, stack.func_77946_l()));
    }
}

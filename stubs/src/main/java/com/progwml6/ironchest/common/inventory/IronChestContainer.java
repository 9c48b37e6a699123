// Stand-in for Iron Chests' IronChestContainer: the chest's slots in rows, then the player's.
package com.progwml6.ironchest.common.inventory;

import com.progwml6.ironchest.common.block.IronChestsTypes;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;

/**
 * Has no shift-click transfer of its own, unlike the mod's container, which moves stacks between
 * the chest and the player.
 */
public class IronChestContainer extends Container {
    public static final ContainerType<IronChestContainer> IRON_CHEST = new ContainerType<>(
            (id, inventory) -> createIronContainer(id, inventory, new Inventory(IronChestsTypes.IRON.size)));
    public static final ContainerType<IronChestContainer> OBSIDIAN_CHEST = new ContainerType<>(
            (id, inventory) -> createObsidianContainer(id, inventory, new Inventory(IronChestsTypes.OBSIDIAN.size)));
    private final IInventory inventory;

    public IronChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, IronChestsTypes chestType) {
        super(type, id);
        this.inventory = inventory;
        // Skips the mod's check that the inventory has at least the chest's slot count.
        inventory.func_174889_b(playerInventory.field_70458_d);
        for (int slot = 0; slot < chestType.size; ++slot)
            func_75146_a(new Slot(inventory, slot, 12 + slot % chestType.rowLength * 18, 18 + slot / chestType.rowLength * 18));
        int top = 18 + chestType.size / chestType.rowLength * 18 + 14;
        for (int slot = 0; slot < 27; ++slot)
            func_75146_a(new Slot(playerInventory, slot + 9, 8 + slot % 9 * 18, top + slot / 9 * 18));
        for (int slot = 0; slot < 9; ++slot)
            func_75146_a(new Slot(playerInventory, slot, 8 + slot * 18, top + 58));
    }

    public static IronChestContainer createIronContainer(int id, PlayerInventory playerInventory, IInventory inventory) {
        return new IronChestContainer(IRON_CHEST, id, playerInventory, inventory, IronChestsTypes.IRON);
    }

    public static IronChestContainer createObsidianContainer(int id, PlayerInventory playerInventory, IInventory inventory) {
        return new IronChestContainer(OBSIDIAN_CHEST, id, playerInventory, inventory, IronChestsTypes.OBSIDIAN);
    }

    public IInventory getContainer() {
        return inventory;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return inventory.func_70300_a(player);
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        inventory.func_174886_c(player);
    }
}

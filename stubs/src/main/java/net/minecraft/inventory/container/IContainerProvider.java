// Stand-in for Minecraft 1.16.5's IContainerProvider.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public interface IContainerProvider {
    Container createMenu(int id, PlayerInventory inventory, PlayerEntity player);
}

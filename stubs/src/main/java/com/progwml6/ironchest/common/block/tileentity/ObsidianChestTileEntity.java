// Stand-in for Iron Chests' ObsidianChestTileEntity: 108 slots and its own menu.
package com.progwml6.ironchest.common.block.tileentity;

import com.progwml6.ironchest.common.block.IronChestsBlocks;
import com.progwml6.ironchest.common.block.IronChestsTypes;
import com.progwml6.ironchest.common.inventory.IronChestContainer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;

public class ObsidianChestTileEntity extends GenericIronChestTileEntity {
    public ObsidianChestTileEntity() {
        super(IronChestsBlocks.OBSIDIAN_CHEST_TILE, IronChestsTypes.OBSIDIAN, () -> IronChestsBlocks.OBSIDIAN_CHEST);
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory inventory) {
        return IronChestContainer.createObsidianContainer(id, inventory, this);
    }
}

// Stand-in for Iron Chests' IronChestTileEntity.
package com.progwml6.ironchest.common.block.tileentity;

import com.progwml6.ironchest.common.block.IronChestsBlocks;
import com.progwml6.ironchest.common.block.IronChestsTypes;

public class IronChestTileEntity extends GenericIronChestTileEntity {
    public IronChestTileEntity() {
        super(IronChestsBlocks.IRON_CHEST_TILE, IronChestsTypes.IRON, () -> IronChestsBlocks.IRON_CHEST);
    }
}

// Stand-in for Iron Chests' blocks and tile entity types (the iron and obsidian chests).
package com.progwml6.ironchest.common.block;

import com.progwml6.ironchest.common.block.tileentity.IronChestTileEntity;
import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;

import net.minecraft.tileentity.TileEntityType;

public class IronChestsBlocks {
    /**
     * Plain fields built at class load; Iron Chests registers these through Forge deferred
     * registers.
     */
    public static final TileEntityType<IronChestTileEntity> IRON_CHEST_TILE = new TileEntityType<>(IronChestTileEntity::new);
    public static final TileEntityType<ObsidianChestTileEntity> OBSIDIAN_CHEST_TILE = new TileEntityType<>(ObsidianChestTileEntity::new);
    public static final GenericIronChestBlock IRON_CHEST = new GenericIronChestBlock(IronChestsTypes.IRON, IRON_CHEST_TILE::func_200968_a);
    public static final GenericIronChestBlock OBSIDIAN_CHEST = new GenericIronChestBlock(IronChestsTypes.OBSIDIAN, OBSIDIAN_CHEST_TILE::func_200968_a);
}

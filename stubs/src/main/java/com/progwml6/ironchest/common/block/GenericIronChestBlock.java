// Stand-in for Iron Chests' GenericIronChestBlock: use opens the tile's menu, the comparator reads
// the tile, and a replaced chest spills its contents.
package com.progwml6.ironchest.common.block;

import com.progwml6.ironchest.common.block.tileentity.GenericIronChestTileEntity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class GenericIronChestBlock extends Block {
    private final Supplier<? extends GenericIronChestTileEntity> tile;

    /**
     * The type argument is ignored here, while Iron Chests keeps it as the chest's type.
     */
    public GenericIronChestBlock(IronChestsTypes type, Supplier<? extends GenericIronChestTileEntity> tile) {
        this.tile = tile;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, World world) {
        return tile.get();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (!world.field_72995_K) {
            TileEntity entity = world.func_175625_s(pos);
            if (entity instanceof INamedContainerProvider) player.func_213829_a((INamedContainerProvider) entity);
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.func_177230_c() != newState.func_177230_c()) {
            TileEntity entity = world.func_175625_s(pos);
            // Unlike Iron Chests, the spill here does not then tell neighbouring comparators to
            // update.
            if (entity instanceof GenericIronChestTileEntity) InventoryHelper.func_180175_a(world, pos, (GenericIronChestTileEntity) entity);
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean func_149740_M(BlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(BlockState state, World world, BlockPos pos) {
        return Container.func_94526_b((IInventory) world.func_175625_s(pos));
    }
}

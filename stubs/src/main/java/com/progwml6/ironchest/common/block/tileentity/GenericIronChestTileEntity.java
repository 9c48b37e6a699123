// Stand-in for Iron Chests' GenericIronChestTileEntity: the chest's slots, their save and load as
// Items with Slot bytes, open and close, and a tick that counts the players viewing it.
package com.progwml6.ironchest.common.block.tileentity;

import com.progwml6.ironchest.common.block.IronChestsTypes;
import com.progwml6.ironchest.common.inventory.IronChestContainer;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class GenericIronChestTileEntity extends LockableLootTileEntity implements ITickableTileEntity {
    private NonNullList<ItemStack> chestContents;
    protected int numPlayersUsing;
    private final IronChestsTypes chestType;

    /**
     * The block supplier is ignored here; the mod's chest keeps it.
     */
    public GenericIronChestTileEntity(TileEntityType<?> type, IronChestsTypes chestType, Supplier<Block> blockToUse) {
        super(type);
        this.chestType = chestType;
        chestContents = NonNullList.func_191197_a(chestType.size, ItemStack.field_190927_a);
    }

    public int getNumPlayersUsing() {
        return numPlayersUsing;
    }

    public int func_70302_i_() {
        return chestContents.size();
    }

    public NonNullList<ItemStack> func_190576_q() {
        return chestContents;
    }

    protected void func_199721_a(NonNullList<ItemStack> items) {
        chestContents = items;
    }

    protected ITextComponent func_213907_g() {
        return new TranslationTextComponent("ironchest.container." + chestType.id + "_chest");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // Always writes the items here; the mod's chest skips them while a loot table is set.
        super.func_189515_b(nbt);
        ItemStackHelper.func_191282_a(nbt, chestContents);
        return nbt;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        chestContents = NonNullList.func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(nbt, chestContents);
    }

    public void func_73660_a() {
        // Recounts every server tick here, where the mod's chest recounts every 200 ticks while in
        // use and animates its lid.
        if (field_145850_b != null && !field_145850_b.field_72995_K)
            numPlayersUsing = getNumberOfPlayersUsing(field_145850_b, this, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p());
    }

    public static int getNumberOfPlayersUsing(World world, LockableTileEntity tile, int x, int y, int z) {
        int count = 0;
        // Scans every player regardless of the coordinates; the game's count looks only within
        // five blocks.
        for (PlayerEntity player : world.func_217369_A())
            if (player.field_71070_bA instanceof IronChestContainer && ((IronChestContainer) player.field_71070_bA).getContainer() == tile) count++;
        return count;
    }

    @Override
    public void func_174889_b(PlayerEntity player) {
        if (!player.func_175149_v()) numPlayersUsing = Math.max(0, numPlayersUsing) + 1;
    }

    @Override
    public void func_174886_c(PlayerEntity player) {
        if (!player.func_175149_v()) --numPlayersUsing;
    }

    protected Container func_213906_a(int id, PlayerInventory inventory) {
        return IronChestContainer.createIronContainer(id, inventory, this);
    }
}

/*
 * An iron-chest tile entity whose slots switch to ChestStore rules once the store reports
 * upgraded. Setting and taking items then follow the store's limits, the store serves as the
 * unsided item handler, and its state is saved and loaded after the base chest data. Removing a
 * slot wraps any stack above its normal limit into a recovery parcel.
 */
package telnenia.obsidian;

import com.progwml6.ironchest.common.block.IronChestsTypes;
import com.progwml6.ironchest.common.block.tileentity.GenericIronChestTileEntity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.items.IItemHandler;

public class StorageTile extends GenericIronChestTileEntity {
    /**
     * Shared by the slot setter, the take method, the item handler and NBT I/O; its upgraded flag
     * picks base or store behaviour.
     */
    final ChestStore store = new ChestStore(this);

    public StorageTile(TileEntityType<?> type, IronChestsTypes variant, Supplier<Block> block) {
        super(type, variant, block);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (!store.upgraded()) {
            super.func_70299_a(index, stack);
            return;
        }
        func_184281_d(null);
        // A stack above the store's limit for that item is rejected with an exception, not
        // trimmed.
        if (stack.func_190916_E() > store.getStackLimit(stack))
            throw new IllegalArgumentException("Stack exceeds obsidian storage capacity");
        func_190576_q().set(index, stack);
        func_70296_d();
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // Upgraded chests route partial takes through the store's extractItem, with simulate set
        // to false.
        return !store.upgraded() ? super.func_70298_a(index, count) : store.extractItem(index, count, false);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = super.func_70304_b(index);
        // Oversized stacks are wrapped in a recovery parcel so nothing is lost on removal.
        return stack.func_190916_E() > stack.func_77976_d() ? RecoveryParcel.pack(stack) : stack;
    }

    @Override
    protected IItemHandler createUnSidedHandler() {
        return store;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        store.write(nbt);
        return nbt;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        store.read(nbt);
    }
}

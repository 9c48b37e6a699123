// Stand-in for Minecraft 1.16.5's LockableTileEntity (no lock code), with Forge's item handler
// capability over its unsided handler.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
    private IItemHandler itemHandler;

    protected LockableTileEntity(TileEntityType<?> type) {
        super(type);
    }

    protected abstract ITextComponent func_213907_g();

    protected abstract Container func_213906_a(int id, PlayerInventory inventory);

    public ITextComponent func_145748_c_() {
        // Ignores any custom name, unlike Minecraft.
        return func_213907_g();
    }

    public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
        return func_213906_a(id, inventory);
    }

    /** Forge wraps the inventory here; the stand-in has no such wrapper. */
    protected IItemHandler createUnSidedHandler() {
        throw new UnsupportedOperationException("stand-in: no InvWrapper");
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (capability != CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || field_145846_f) return LazyOptional.empty();
        if (itemHandler == null) itemHandler = createUnSidedHandler();
        // A new wrapper each call, unlike Forge, which returns one shared LazyOptional and
        // invalidates it on removal.
        return LazyOptional.of(() -> itemHandler).cast();
    }
}

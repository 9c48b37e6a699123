/*
 * Routes an Iron Chests block's comparator signal to ChestHooks.analogSignal and the spill on
 * replacement to ChestHooks.drop; both keep the stock behaviour for other chests.
 */
package telnenia.obsidian.mixin;

import com.progwml6.ironchest.common.block.GenericIronChestBlock;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import telnenia.obsidian.ChestHooks;

/**
 * With remap = false here and on each redirect, Mixin uses the method and call names exactly as
 * written, in their func_ form.
 */
@Mixin(value = GenericIronChestBlock.class, remap = false)
public abstract class ChestBlockMixin {
    /**
     * Only the func_94526_b call inside func_180641_l is swapped; ChestHooks.analogSignal gets the
     * same inventory, and the int it returns becomes the comparator output.
     */
    @Redirect(method = "func_180641_l", at = @At(value = "INVOKE", target = "Lnet/minecraft/inventory/container/Container;func_94526_b(Lnet/minecraft/inventory/IInventory;)I"), remap = false)
    private int analogSignal(IInventory inventory) {
        return ChestHooks.analogSignal(inventory);
    }

    /**
     * Inside func_196243_a the spill call is swapped for ChestHooks.drop, which receives the
     * world, position and inventory unchanged.
     */
    @Redirect(method = "func_196243_a", at = @At(value = "INVOKE", target = "Lnet/minecraft/inventory/InventoryHelper;func_180175_a(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/inventory/IInventory;)V"), remap = false)
    private void drop(World world, BlockPos pos, IInventory inventory) {
        ChestHooks.drop(world, pos, inventory);
    }
}

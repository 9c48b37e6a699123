/*
 * Opens the ObsidianMenu, not Iron Chests' own container, for an obsidian chest.
 */
package telnenia.obsidian.mixin;

import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import telnenia.obsidian.ChestHooks;

@Mixin(value = ObsidianChestTileEntity.class, remap = false)
public abstract class ObsidianChestMixin {
    /**
     * Runs first in func_213906_a; setting the return value cancels the call, so the tile's own
     * body never runs and the caller gets the Container from ChestHooks.open.
     */
    @Inject(method = "func_213906_a", at = @At("HEAD"), cancellable = true, remap = false)
    private void openObsidianMenu(int id, PlayerInventory inventory, CallbackInfoReturnable<Container> callback) {
        // The cast through Object is needed because the mixin class is not declared an IInventory;
        // at run time this is the obsidian tile.
        callback.setReturnValue(ChestHooks.open(id, inventory, (IInventory) (Object) this));
    }
}

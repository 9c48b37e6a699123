/*
 * Runs at the start of the executeSort method in Inventory Tweaks. For a container sort by a
 * server-side player with an ObsidianMenu open, it calls the menu's sortChest unless the player's
 * override for that menu class disables sorting. It then cancels the original sort.
 */
package telnenia.obsidian.mixin;

import invtweaks.config.InvTweaksConfig;
import invtweaks.util.Sorting;

import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import telnenia.obsidian.ObsidianMenu;

@Mixin(value = Sorting.class, remap = false)
public abstract class SortingMixin {
    @Inject(method = "executeSort", at = @At("HEAD"), cancellable = true, remap = false)
    private static void sortCountedInventory(PlayerEntity player, boolean playerInventory, CallbackInfo callback) {
        // In all other cases it returns without cancelling, so the normal sort runs.
        if (playerInventory || player == null || player.field_70170_p.field_72995_K || !(player.field_71070_bA instanceof ObsidianMenu)) return;
        ObsidianMenu menu = (ObsidianMenu) player.field_71070_bA;
        InvTweaksConfig.ContOverride override = InvTweaksConfig.getPlayerContOverrides(player).get(menu.getClass().getName());
        if ((override == null || !override.isSortDisabled()) && menu.func_75145_c(player)) menu.sortChest();
        // The original sort is cancelled even when sortChest was skipped, so it never touches
        // these menus.
        callback.cancel();
    }
}

/*
 * Counts an Iron Chests tile's viewers through ChestHooks.viewers, which counts ObsidianMenu
 * viewers for an obsidian chest and hands other chests to Iron Chests' own count.
 */
package telnenia.obsidian.mixin;

import com.progwml6.ironchest.common.block.tileentity.GenericIronChestTileEntity;

import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import telnenia.obsidian.ChestHooks;

@Mixin(value = GenericIronChestTileEntity.class, remap = false)
public abstract class ChestTileMixin {
    @Redirect(method = "func_73660_a", at = @At(value = "INVOKE", target = "Lcom/progwml6/ironchest/common/block/tileentity/GenericIronChestTileEntity;getNumberOfPlayersUsing(Lnet/minecraft/world/World;Lnet/minecraft/tileentity/LockableTileEntity;III)I"), remap = false)
    private int countViewers(World world, LockableTileEntity tile, int x, int y, int z) {
        return ChestHooks.viewers(world, tile, x, y, z);
    }
}

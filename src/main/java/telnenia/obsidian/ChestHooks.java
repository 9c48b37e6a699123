/*
 * Static hooks let obsidian chests use their store's raised stack limits while other chests keep
 * the stock behaviour: each method checks for ObsidianChestTileEntity and otherwise hands off to
 * the default helper. For obsidian chests, viewer counting scans players' open ObsidianMenu
 * containers, and the comparator signal weighs fill against the store's per-item limit. Dropping
 * packs oversized stacks into recovery parcels, then spills the two upgrades. Breaking a chest
 * that still holds an oversized stack is cancelled.
 */
package telnenia.obsidian;

import com.progwml6.ironchest.common.block.tileentity.GenericIronChestTileEntity;
import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sidplusobsidian")
public final class ChestHooks {
    /**
     * The tile must be an ObsidianChestTileEntity; any other tile fails the cast.
     */
    public static Container open(final int id, final PlayerInventory inventory, final IInventory tile) {
        return new ObsidianMenu(id, inventory, (ObsidianChestTileEntity) tile);
    }

    @SubscribeEvent
    public static void onBreak(final BlockEvent.BreakEvent event) {
        TileEntity tile = event.getWorld().func_175625_s(event.getPos());
        // Only stacks above their normal maximum block the break; installed upgrades alone do not.
        if (tile instanceof ObsidianChestTileEntity && ChestStore.of((ObsidianChestTileEntity) tile).hasOversize()) {
            event.setCanceled(true);
            event.getPlayer().func_146105_b(new TranslationTextComponent("notice.sidplusobsidian.reduce_before_break"), true);
        }
    }

    public static int viewers(final World world, final LockableTileEntity tile, final int x, final int y, final int z) {
        if (!(tile instanceof ObsidianChestTileEntity)) {
            return GenericIronChestTileEntity.getNumberOfPlayersUsing(world, tile, x, y, z);
        }
        int count = 0;
        // Counts only players whose open container is an ObsidianMenu showing this tile.
        for (PlayerEntity player : world.func_217369_A()) {
            Container opened = player.field_71070_bA;
            if (opened instanceof ObsidianMenu && ((ObsidianMenu) opened).views(tile)) {
                count++;
            }
        }
        return count;
    }

    public static int analogSignal(final IInventory inventory) {
        if (!(inventory instanceof ObsidianChestTileEntity)) {
            return Container.func_94526_b(inventory);
        }
        final ChestStore store = ChestStore.of((ObsidianChestTileEntity) inventory);
        if (!store.upgraded()) {
            return Container.func_94526_b(inventory);
        }
        double fill = 0;
        for (int slot = 0; slot < store.getSlots(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            if (!stack.func_190926_b()) {
                // Each slot adds its fill fraction against the store's limit for that item, capped
                // at 1.
                fill += Math.min(1.0, (double) stack.func_190916_E() / store.getStackLimit(stack));
            }
        }
        // Any non-empty chest gives at least 1: with 2 slots and one half full, fill is 0.5,
        // 14*0.5/2 = 3.5 truncates to 3, giving 4; all slots full gives 15.
        return fill == 0 ? 0 : 1 + (int) (14 * fill / store.getSlots());
    }

    public static void drop(final World world, final BlockPos pos, final IInventory inventory) {
        if (!(inventory instanceof ObsidianChestTileEntity)) {
            InventoryHelper.func_180175_a(world, pos, inventory);
            return;
        }
        if (world.field_72995_K) {
            return;
        }
        final ObsidianChestTileEntity obsidian = (ObsidianChestTileEntity) inventory;
        final ChestStore store = ChestStore.of(obsidian);
        obsidian.func_184281_d(null);
        for (int slot = 0; slot < store.getSlots(); slot++) {
            ItemStack stack = obsidian.func_190576_q().get(slot);
            if (!stack.func_190926_b()) {
                // A count above the normal maximum is wrapped by RecoveryParcel.pack rather than
                // spilled as one oversized stack.
                final ItemStack drop = stack.func_190916_E() > stack.func_77976_d() ? RecoveryParcel.pack(stack) : stack;
                // Clearing the slot before spilling keeps the item from being both dropped and
                // kept, and leaves every slot empty so the upgrade swaps below pass their overflow
                // check.
                obsidian.func_190576_q().set(slot, ItemStack.field_190927_a);
                spill(world, pos, drop);
            }
        }
        for (int side = 0; side < 2; side++) {
            // The copy is taken before swapUpgrade empties the side, and spills only if the swap
            // succeeds.
            ItemStack upgrade = store.getUpgrade(side);
            if (!upgrade.func_190926_b() && store.swapUpgrade(side, ItemStack.field_190927_a, false)) {
                spill(world, pos, upgrade);
            }
        }
    }

    private static void spill(final World world, final BlockPos pos, final ItemStack stack) {
        InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
    }
}

/*
 * Item handler over an obsidian chest's slots that lets stacks exceed their normal size by the
 * product of two installed upgrade multipliers, and holds those two upgrades. Limits come from
 * capacity(), which keeps recovery parcels, backpacks and items refused by the backpack stack
 * upgrade config at normal size. Insertion fills up to that limit, extraction hands out at most
 * one normal stack per call, and an upgrade swap is refused while any slot would overflow the
 * resulting limit. write() and read() carry oversized counts and upgrades through the tile's saved
 * data.
 */
package telnenia.obsidian;

import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.p3pp3rf1y.sophisticatedbackpacks.Config;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems;

public final class ChestStore implements IItemHandler {
    /**
     * Handler writes go straight into this tile's slot list.
     */
    private final StorageTile tile;
    /**
     * Upgrade sides 0 and 1, never null; empty counts as multiplier 1.
     */
    private final ItemStack[] upgrades = {ItemStack.field_190927_a, ItemStack.field_190927_a};

    ChestStore(final StorageTile tile) {
        this.tile = tile;
    }

    /**
     * Each ObsidianChestTileEntity passed here must also be a StorageTile, or the cast fails.
     */
    public static ChestStore of(final ObsidianChestTileEntity tile) {
        return ((StorageTile) (Object) tile).store;
    }

    /**
     * Returns the live stack, not a copy, so read() can change its count in place.
     */
    private ItemStack raw(final int slot) {
        return tile.func_190576_q().get(slot);
    }

    /**
     * Any unlisted item gives 0, which makes the combined multiplier 0, so capacity() falls back
     * to normal sizes and getSlotLimit returns 0.
     */
    public static int multiplier(final ItemStack upgrade) {
        if (upgrade.func_190926_b()) {
            return 1;
        }
        if (upgrade.func_77973_b() instanceof ChestUpgrade) {
            return ((ChestUpgrade) upgrade.func_77973_b()).multiplier;
        }
        if (upgrade.func_77973_b() == ModItems.STACK_UPGRADE_TIER_1.get()) {
            return 2;
        }
        if (upgrade.func_77973_b() == ModItems.STACK_UPGRADE_TIER_2.get()) {
            return 4;
        }
        if (upgrade.func_77973_b() == ModItems.STACK_UPGRADE_TIER_3.get()) {
            return 8;
        }
        if (upgrade.func_77973_b() == ModItems.STACK_UPGRADE_TIER_4.get()) {
            return 16;
        }
        return 0;
    }

    /**
     * Only empty or a ChestUpgrade passes, so the backpack tiers in multiplier() matter only for
     * stacks already in the upgrade array, such as ones loaded by read().
     */
    public static boolean canInstall(final ItemStack upgrade) {
        return upgrade.func_190926_b() || upgrade.func_77973_b() instanceof ChestUpgrade;
    }

    private int combined() {
        return multiplier(upgrades[0]) * multiplier(upgrades[1]);
    }

    public boolean upgraded() {
        return combined() > 1;
    }

    public static ItemStack size(final ItemStack stack, final int count) {
        return count <= 0 ? ItemStack.field_190927_a : ItemHandlerHelper.copyStackWithSize(stack, count);
    }

    public static boolean same(final ItemStack left, final ItemStack right) {
        return ItemHandlerHelper.canItemStacksStack(left, right);
    }

    /**
     * With mult at most 1 or an excluded item the normal maximum stands; otherwise it is that
     * maximum, capped at 64, times mult: 16 with mult 4 gives 64, and 64 with multipliers 2 and 3
     * gives 384.
     */
    private int capacity(final ItemStack stack, final int mult) {
        if (mult <= 1 || stack.func_190926_b() || stack.func_77973_b() instanceof RecoveryParcel || stack.func_77973_b() instanceof BackpackItem
                || !Config.COMMON.stackUpgrade.canItemStack(stack.func_77973_b())) {
            return stack.func_77976_d();
        }
        return Math.min(64, stack.func_77976_d()) * mult;
    }

    public int getStackLimit(final ItemStack stack) {
        return capacity(stack, combined());
    }

    /**
     * Same for every slot and item; the real limit per item is getStackLimit.
     */
    public int getSlotLimit(final int slot) {
        return 64 * combined();
    }

    public int getSlots() {
        return tile.func_70302_i_();
    }

    /**
     * Returns a copy, so changing the result never reaches the chest.
     */
    public ItemStack getStackInSlot(final int slot) {
        return tile.func_70301_a(slot).func_77946_l();
    }

    public boolean isItemValid(final int slot, final ItemStack stack) {
        return tile.func_94041_b(slot, stack);
    }

    public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
        if (stack.func_190926_b() || !isItemValid(slot, stack)) {
            return stack;
        }
        final ItemStack existing = tile.func_70301_a(slot);
        if (!existing.func_190926_b() && !same(existing, stack)) {
            return stack;
        }
        // Room is measured against the item's limit: limit 128, 100 held and 64 offered adds 28
        // and returns 36.
        final int add = Math.min(stack.func_190916_E(), getStackLimit(stack) - existing.func_190916_E());
        if (add <= 0) {
            return stack;
        }
        if (!simulate) {
            // The slot gets a copy of the incoming stack sized to the total; same() has already
            // matched the two.
            tile.func_190576_q().set(slot, size(stack, existing.func_190916_E() + add));
            tile.func_70296_d();
        }
        return size(stack, stack.func_190916_E() - add);
    }

    public ItemStack extractItem(final int slot, final int amount, final boolean simulate) {
        final ItemStack existing = tile.func_70301_a(slot);
        if (existing.func_190926_b() || amount <= 0) {
            return ItemStack.field_190927_a;
        }
        // At most one normal stack per call even from an oversized slot: 200 held, normal maximum
        // 64, 100 asked gives 64 and leaves 136.
        final int take = Math.min(amount, Math.min(existing.func_77976_d(), existing.func_190916_E()));
        final ItemStack out = size(existing, take);
        if (!simulate) {
            tile.func_190576_q().set(slot, size(existing, existing.func_190916_E() - take));
            tile.func_70296_d();
        }
        return out;
    }

    public ItemStack getUpgrade(final int side) {
        return upgrades[side].func_77946_l();
    }

    /**
     * Computes the multiplier as if candidate sat on side with the other side unchanged and
     * returns the first slot whose count would exceed its capacity, or -1; since a multiplier of 1
     * means normal sizes, removing an upgrade needs every stack to be at normal size.
     */
    public int firstOverflowSlot(final int side, final ItemStack candidate) {
        final int mult = multiplier(candidate) * multiplier(upgrades[1 - side]);
        for (int slot = 0; slot < getSlots(); slot++) {
            if (raw(slot).func_190916_E() > capacity(raw(slot), mult)) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * The replaced upgrade is discarded, not returned, so callers that need it read getUpgrade
     * first.
     */
    public boolean swapUpgrade(final int side, final ItemStack candidate, final boolean simulate) {
        if (side < 0 || side >= 2 || !canInstall(candidate) || candidate.func_190916_E() > 1) {
            return false;
        }
        if (firstOverflowSlot(side, candidate) >= 0) {
            return false;
        }
        if (!simulate) {
            upgrades[side] = candidate.func_77946_l();
            tile.func_70296_d();
        }
        return true;
    }

    /**
     * Compares with each item's normal maximum, whatever upgrades are installed.
     */
    public boolean hasOversize() {
        for (ItemStack stack : tile.func_190576_q()) {
            if (stack.func_190916_E() > stack.func_77976_d()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges each stack into earlier buckets of the same item up to its limit and opens one new
     * bucket for any rest, so buckets never outnumber non-empty stacks and always fit the slots.
     */
    public void sort() {
        tile.func_184281_d(null);
        final List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack stack : tile.func_190576_q()) {
            if (stack.func_190926_b()) {
                continue;
            }
            int remaining = stack.func_190916_E();
            final int cap = getStackLimit(stack);
            for (ItemStack bucket : stacks) {
                if (remaining == 0) {
                    break;
                }
                if (bucket.func_190916_E() < cap && same(bucket, stack)) {
                    final int shift = Math.min(remaining, cap - bucket.func_190916_E());
                    bucket.func_190917_f(shift);
                    remaining -= shift;
                }
            }
            if (remaining > 0) {
                stacks.add(size(stack, remaining));
            }
        }
        // List.sort is stable, so buckets with the same registry name keep their merge order.
        stacks.sort(Comparator.comparing(stack -> stack.func_77973_b().getRegistryName().toString()));
        for (int slot = 0; slot < getSlots(); slot++) {
            tile.func_190576_q().set(slot, slot < stacks.size() ? stacks.get(slot) : ItemStack.field_190927_a);
        }
        tile.func_70296_d();
    }

    void write(final CompoundNBT compound) {
        // Edits item entries already in compound, so the tile's own save must run first.
        ListNBT list = compound.func_150295_c("Items", 10);
        for (int index = 0; index < list.size(); index++) {
            CompoundNBT item = list.func_150305_b(index);
            // The byte slot is masked to read it as 0 to 255.
            ItemStack stack = raw(item.func_74771_c("Slot") & 255);
            if (stack.func_190916_E() > stack.func_77976_d()) {
                // A byte Count cannot hold large counts, so Count is set to 1, letting the entry
                // load as a non-empty stack that read() resizes from TelneNiaCount.
                item.func_74774_a("Count", (byte) 1);
                item.func_74768_a("TelneNiaCount", stack.func_190916_E());
            }
        }
        for (int side = 0; side < 2; side++) {
            String key = "TelneNiaUpgrade" + side;
            if (upgrades[side].func_190926_b()) {
                // Removing the key for an empty side makes read() load it as empty.
                compound.func_82580_o(key);
            } else {
                compound.func_218657_a(key, upgrades[side].func_77955_b(new CompoundNBT()));
            }
        }
    }

    /**
     * Resizes stacks already in the slots, so the tile's own load must run first; entries without
     * TelneNiaCount, past the last slot, with count 0 or below, or for empty slots are skipped.
     */
    void read(final CompoundNBT compound) {
        for (int side = 0; side < 2; side++) {
            upgrades[side] = compound.func_150297_b("TelneNiaUpgrade" + side, 10)
                    ? ItemStack.func_199557_a(compound.func_74775_l("TelneNiaUpgrade" + side)) : ItemStack.field_190927_a;
        }
        final ListNBT list = compound.func_150295_c("Items", 10);
        for (int index = 0; index < list.size(); index++) {
            final CompoundNBT item = list.func_150305_b(index);
            if (!item.func_150297_b("TelneNiaCount", 3)) {
                continue;
            }
            final int slot = item.func_74771_c("Slot") & 255;
            if (slot >= getSlots()) {
                continue;
            }
            final int count = item.func_74762_e("TelneNiaCount");
            if (count > 0 && !raw(slot).func_190926_b()) {
                raw(slot).func_190920_e(count);
            }
        }
    }
}

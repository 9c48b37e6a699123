// Stand-in for Minecraft 1.16.5's Container (a menu): its slots and tracked ints, their sync to
// listeners (the players it is shown to) and the game's own clicks (pickup, place, swap, clone,
// throw; quick-move, collect and drag are left to the menus that use them).
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.NonNullList;

public abstract class Container {
    private static final ItemStack EMPTY = ItemStack.field_190927_a;
    private final NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public final List<Slot> field_75151_b = new ArrayList<>();
    private final List<IntReferenceHolder> field_216964_d = new ArrayList<>();
    private final List<IContainerListener> field_75149_d = new ArrayList<>();
    private final ContainerType<?> field_216965_e;
    public final int field_75152_c;

    protected Container(ContainerType<?> type, int windowId) {
        field_216965_e = type;
        field_75152_c = windowId;
    }

    public ContainerType<?> func_216957_a() {
        return field_216965_e;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(EMPTY);
        return slot;
    }

    protected IntReferenceHolder func_216958_a(IntReferenceHolder holder) {
        field_216964_d.add(holder);
        return holder;
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) return;
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) items.add(slot.func_75211_c());
        return items;
    }

    public void func_75142_b() {
        for (int index = 0; index < field_75151_b.size(); ++index) {
            ItemStack current = field_75151_b.get(index).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(index), current)) {
                ItemStack copy = current.func_77946_l();
                field_75153_a.set(index, copy);
                for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, index, copy);
            }
        }
        for (int index = 0; index < field_216964_d.size(); ++index) {
            IntReferenceHolder holder = field_216964_d.get(index);
            if (holder.func_221496_c())
                for (IContainerListener listener : field_75149_d) listener.func_71112_a(this, index, holder.func_221495_b());
        }
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public void func_75141_a(int index, ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    public void func_75137_b(int id, int value) {
        field_216964_d.get(id).func_221494_a(value);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return func_75139_a(index).func_75211_c();
    }

    public void func_75134_a(PlayerEntity player) {
        PlayerInventory inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(EMPTY);
        }
    }

    public ItemStack func_184996_a(int slotId, int button, ClickType type, PlayerEntity player) {
        PlayerInventory inventory = player.field_71071_by;
        ItemStack carried = inventory.func_70445_o();
        if (type == ClickType.PICKUP && (button == 0 || button == 1)) {
            if (slotId == -999) {
                if (!carried.func_190926_b()) player.func_71019_a(button == 0 ? carried : carried.func_77979_a(1), true);
                if (button == 0) inventory.func_70437_b(EMPTY);
                return EMPTY;
            }
            if (slotId < 0) return EMPTY;
            Slot slot = func_75139_a(slotId);
            ItemStack held = slot.func_75211_c();
            if (held.func_190926_b()) {
                if (!carried.func_190926_b() && slot.func_75214_a(carried))
                    slot.func_75215_d(carried.func_77979_a(Math.min(button == 0 ? carried.func_190916_E() : 1, slot.func_178170_b(carried))));
            } else if (slot.func_82869_a(player)) {
                if (carried.func_190926_b()) {
                    ItemStack taken = slot.func_75209_a(button == 0 ? held.func_190916_E() : (held.func_190916_E() + 1) / 2);
                    inventory.func_70437_b(taken);
                    slot.func_190901_a(player, taken);
                } else if (slot.func_75214_a(carried)) {
                    if (ItemStack.func_179545_c(held, carried) && ItemStack.func_77970_a(held, carried)) {
                        int moved = Math.min(button == 0 ? carried.func_190916_E() : 1, slot.func_178170_b(carried) - held.func_190916_E());
                        if (moved > 0) {
                            carried.func_190918_g(moved);
                            held.func_190917_f(moved);
                        }
                    } else if (carried.func_190916_E() <= slot.func_178170_b(carried)) {
                        slot.func_75215_d(carried);
                        inventory.func_70437_b(held);
                    }
                }
            }
            slot.func_75218_e();
        } else if (type == ClickType.SWAP && slotId >= 0) {
            Slot slot = func_75139_a(slotId);
            ItemStack hotbar = inventory.func_70301_a(button);
            ItemStack held = slot.func_75211_c();
            if (hotbar.func_190926_b() && !held.func_190926_b() && slot.func_82869_a(player)) {
                inventory.func_70299_a(button, held);
                slot.func_75215_d(EMPTY);
                slot.func_190901_a(player, held);
            } else if (!hotbar.func_190926_b() && slot.func_75214_a(hotbar) && (held.func_190926_b() || slot.func_82869_a(player))) {
                int max = slot.func_178170_b(hotbar);
                if (hotbar.func_190916_E() > max) {
                    // Here nothing moves; the game places the slot's limit from the hotbar stack,
                    // gives the slot's old stack to the inventory and drops it if the inventory is
                    // full.
                    if (!held.func_190926_b()) return EMPTY;
                    slot.func_75215_d(hotbar.func_77979_a(max));
                } else {
                    // When the slot held a stack, the game also calls onTake with it after this
                    // swap.
                    slot.func_75215_d(hotbar);
                    inventory.func_70299_a(button, held);
                }
            }
        } else if (type == ClickType.CLONE && player.field_71075_bZ.field_75098_d && carried.func_190926_b() && slotId >= 0) {
            ItemStack held = func_75139_a(slotId).func_75211_c();
            if (!held.func_190926_b()) {
                ItemStack clone = held.func_77946_l();
                clone.func_190920_e(clone.func_77976_d());
                inventory.func_70437_b(clone);
            }
        } else if (type == ClickType.THROW && carried.func_190926_b() && slotId >= 0) {
            Slot slot = func_75139_a(slotId);
            if (slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack thrown = slot.func_75209_a(button == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, thrown);
                player.func_71019_a(thrown, true);
            }
        }
        // Always the empty stack here; for a pickup click the game returns a copy of what the
        // clicked slot held before the click.
        return EMPTY;
    }

    public static int func_94532_c(int packed) {
        return packed & 3;
    }

    public static int func_94529_b(int packed) {
        return packed >> 2 & 3;
    }

    public static int func_94534_d(int event, int button) {
        return event & 3 | (button & 3) << 2;
    }

    public static int func_94526_b(IInventory inventory) {
        if (inventory == null) return 0;
        int filled = 0;
        float fill = 0;
        for (int slot = 0; slot < inventory.func_70302_i_(); ++slot) {
            ItemStack stack = inventory.func_70301_a(slot);
            if (!stack.func_190926_b()) {
                fill += stack.func_190916_E() / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
                ++filled;
            }
        }
        fill /= inventory.func_70302_i_();
        return (int) Math.floor(fill * 14) + (filled > 0 ? 1 : 0);
    }
}

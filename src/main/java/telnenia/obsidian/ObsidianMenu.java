/*
 * Runs the server and client sides of a chest menu whose slots can hold more than one normal
 * stack. The real contents live in a ChestStore, while the menu's own slots show one-item samples
 * from a private inventory, and the true counts reach the client through tracked integer
 * properties. Every click goes through func_184996_a, which dispatches to quick-move, collect,
 * drag or per-slot handlers that read and write the store directly, then refreshes the samples.
 * Two upgrade slots follow the 108 content slots; an upgrade change is refused and the first
 * overflowing slot is highlighted when the new capacity can't hold the contents. A client-side
 * menu is built with a null tile, so it has no store and its click handlers only return an empty
 * stack.
 */
package telnenia.obsidian;

import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ObsidianMenu extends Container {
    /**
     * Entries are registered under the "sidplusobsidian" namespace; TYPE only resolves after
     * register(bus) has attached this register to the mod event bus.
     */
    private static final DeferredRegister<ContainerType<?>> TYPES = DeferredRegister.create(
            ForgeRegistries.CONTAINERS, "sidplusobsidian"
    );
    /**
     * The client-side factory ignores the extra buffer and passes a null tile, so that menu has no
     * store and relies on synced slots and properties.
     */
    public static final RegistryObject<ContainerType<ObsidianMenu>> TYPE = TYPES.register(
            "obsidian_chest", () -> IForgeContainerType.create((windowId, inventory, buffer) -> new ObsidianMenu(
                    windowId, inventory, null
            ))
    );

    /**
     * Slot layout: 0–107 are content samples, 108 and 109 are upgrades, and player slots start at
     * 110; CHEST_LEFT shifts the whole chest area right to make room for the upgrade panel.
     */
    static final int CONTENTS = 108;
    static final int PLAYER_START = 110;
    static final int CHEST_LEFT = 21;

    private static final ItemStack EMPTY = ItemStack.field_190927_a;

    private final ObsidianChestTileEntity tile;
    private final ChestStore store;
    /**
     * Holds 110 entries: the 108 content samples plus the two upgrades at CONTENTS and CONTENTS +
     * 1.
     */
    private final Inventory samples = new Inventory(PLAYER_START);
    // Per-slot stored counts, followed by the highlighted (blocked) slot + 1.
    private final int[] properties = new int[CONTENTS + 1];
    /**
     * Insertion order is the order the drag visited the slots and is the order items are handed
     * out; revisiting a slot adds no duplicate.
     */
    private final Set<Integer> dragSlots = new LinkedHashSet<>();
    /**
     * -1 means no drag is active; otherwise holds the mouse button (0 or 1) that started the
     * current drag.
     */
    private int dragMode = -1;

    public static void register(IEventBus bus) {
        TYPES.register(bus);
    }

    /**
     * Slots must be added in this order, because every index constant and range check depends on
     * it: 108 content slots, 2 upgrades, 27 main-inventory slots (110–136), then 9 hotbar slots
     * (137–145).
     */
    public ObsidianMenu(
            int windowId, PlayerInventory inventory, ObsidianChestTileEntity tile
    ) {
        super(TYPE.get(), windowId);
        this.tile = tile;
        store = tile == null ? null : ChestStore.of(tile);
        // Twelve columns, 18 px apart; for example, index 13 lands in column 1, row 1, at x = 21 +
        // 12 + 18 = 51 and y = 36.
        for (int index = 0; index < CONTENTS; ++index)
            func_75146_a(new Slot(
                    samples, index, CHEST_LEFT + 12 + index % 12 * 18,
                    18 + index / 12 * 18
            ));
        func_75146_a(new Slot(samples, CONTENTS, CHEST_LEFT - 15, 6));
        func_75146_a(new Slot(samples, CONTENTS + 1, CHEST_LEFT - 15, 22));
        // Main-inventory slots use player inventory indices 9–35, and the following hotbar loop
        // uses 0–8.
        for (int index = 0; index < 27; ++index)
            func_75146_a(new Slot(
                    inventory, index + 9, CHEST_LEFT + 39 + index % 9 * 18,
                    194 + index / 9 * 18
            ));
        for (int index = 0; index < 9; ++index)
            func_75146_a(new Slot(
                    inventory, index, CHEST_LEFT + 39 + index * 18,
                    252
            ));
        // Registers all 109 properties, so the 108 counts and the blocked-slot marker are synced
        // to the client.
        for (int index = 0; index < properties.length; ++index)
            func_216958_a(IntReferenceHolder.func_221497_a(properties, index));
        // Only a server-side menu has a tile; this open notification pairs with the close call in
        // func_75134_a.
        if (tile != null) {
            tile.func_174889_b(inventory.field_70458_d);
            refreshSamples();
        }
    }

    /**
     * Identity comparison: true only for the exact tile instance this menu was built for.
     */
    boolean views(TileEntity entity) {
        return tile == entity;
    }

    public int displayCount(int slot) {
        return properties[slot];
    }

    /**
     * A stored 0 means nothing is highlighted, which gives -1 here.
     */
    int blockedSlot() {
        return properties[CONTENTS] - 1;
    }

    // Mirrors the store into single-item display samples and records the real counts.
    private void refreshSamples() {
        // The count is recorded before the sample is cut to one item; for example, 500 stored
        // items give property 500 and a one-item sample.
        for (int slot = 0; slot < CONTENTS; ++slot) {
            ItemStack stack = store.getStackInSlot(slot);
            properties[slot] = stack.func_190916_E();
            if (!stack.func_190926_b()) stack.func_190920_e(1);
            samples.func_70299_a(slot, stack);
        }
        for (int side = 0; side < 2; ++side)
            samples.func_70299_a(
                    CONTENTS + side, store.getUpgrade(side)
            );
    }

    /**
     * Refreshes from the store before the base sync, so the samples and counts it sends reflect
     * the latest store state.
     */
    @Override
    public void func_75142_b() {
        if (store != null) refreshSamples();
        super.func_75142_b();
    }

    @Override
    public boolean func_75145_c(PlayerEntity entity) {
        // A menu without a tile (the client side) never closes itself by distance.
        return tile == null || tile.func_70300_a(entity);
    }

    @Override
    public void func_75134_a(PlayerEntity entity) {
        super.func_75134_a(entity);
        if (tile != null) tile.func_174886_c(entity);
    }

    /**
     * Returns false on a storeless menu; otherwise sorts the store and syncs at once.
     */
    public boolean sortChest() {
        if (store == null) return false;
        store.sort();
        func_75142_b();
        return true;
    }

    @Override
    public ItemStack func_184996_a(
            int slotId, int button, ClickType type, PlayerEntity entity
    ) {
        // Storeless menus, players who may no longer use the chest and spectators get no effect at
        // all.
        if (store == null || !func_75145_c(entity) || entity.func_175149_v())
            return EMPTY;
        // Each click clears the highlight; updateUpgrade sets it again if this click hits an
        // overflow.
        properties[CONTENTS] = 0;
        if (type == ClickType.QUICK_CRAFT) drag(slotId, button, entity);
        else {
            // Any click other than a drag event ends a drag in progress.
            dragMode = -1;
            dragSlots.clear();
            // Order matters: quick-move and pickup-all are handled before the generic chest
            // branch, so those types never reach clickChest.
            if (type == ClickType.QUICK_MOVE && valid(slotId))
                quickMove(slotId, entity);
            else if (type == ClickType.PICKUP_ALL && valid(slotId))
                collect(button, entity);
            else if (slotId >= 0 && slotId < PLAYER_START)
                clickChest(slotId, button, type, entity);
            else if ((valid(slotId) || slotId == -999)
                    && (button >= 0 && button <= 8 || button == 40))
                super.func_184996_a(slotId, button, type, entity);
        }
        // Syncs after every handled click, then refreshes a connected server player's view of the
        // held stack.
        func_75142_b();
        if (entity instanceof ServerPlayerEntity
                && ((ServerPlayerEntity) entity).field_71135_a != null)
            ((ServerPlayerEntity) entity).func_71113_k();
        return EMPTY;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int slot) {
        if (store != null && valid(slot) && func_75145_c(player)
                && !player.func_175149_v()) quickMove(slot, player);
        return EMPTY;
    }

    /**
     * Accepts indices 0–145, the full slot list.
     */
    private boolean valid(int slot) {
        return slot >= 0 && slot < field_75151_b.size();
    }

    private static boolean same(ItemStack stack, ItemStack other) {
        return ChestStore.same(stack, other);
    }

    /**
     * Returns EMPTY for a non-positive count or an empty stack; otherwise returns a copy with the
     * requested count.
     */
    private static ItemStack sized(ItemStack stack, int count) {
        if (count <= 0 || stack.func_190926_b()) return EMPTY;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(count);
        return copy;
    }

    /**
     * Offers at most amount items and returns how many the store accepted; for example, a 64-item
     * stack with amount 1 offers 1, and an empty remainder gives 1. Callers shrink the source by
     * the result.
     */
    private int insert(int slot, ItemStack stack, int amount) {
        int offered = Math.min(stack.func_190916_E(), amount);
        if (offered <= 0) return 0;
        ItemStack offer = sized(stack, offered);
        ItemStack remainder = store.insertItem(slot, offer, false);
        return offered - remainder.func_190916_E();
    }

    private boolean updateUpgrade(
            int side, ItemStack candidate, PlayerEntity entity
    ) {
        // A candidate rejected by ChestStore.canInstall leaves the upgrade untouched.
        if (!ChestStore.canInstall(candidate)) return false;
        int overflow = store.firstOverflowSlot(side, candidate);
        // Stores the index plus 1 so that blockedSlot can recover it, and shows that 1-based
        // number in the status message; for example, slot 0 appears as "1".
        if (overflow >= 0) {
            properties[CONTENTS] = overflow + 1;
            entity.func_146105_b(
                    new TranslationTextComponent(
                            "gui.sidplusobsidian.overflow", overflow + 1
                    ), true
            );
            return false;
        }
        return store.swapUpgrade(side, candidate, false);
    }

    private void clickChest(
            int slot, int button, ClickType type, PlayerEntity entity
    ) {
        PlayerInventory inventory = entity.field_71071_by;
        // Indices 108 and 109 address the upgrades instead of content slots.
        boolean upgrade = slot >= CONTENTS;
        ItemStack cursor = inventory.func_70445_o();
        ItemStack slotStack = upgrade ? store.getUpgrade(slot - CONTENTS) :
                store.getStackInSlot(slot);
        if (type == ClickType.PICKUP && (button == 0 || button == 1)) {
            if (upgrade) {
                // An upgrade click with nothing on either side does nothing.
                if (slotStack.func_190926_b() && cursor.func_190926_b())
                    return;
                // An installed upgrade moves to the cursor, so the cursor may hold at most one
                // item for the swap to proceed.
                if (!slotStack.func_190926_b() && cursor.func_190916_E() > 1)
                    return;
                // Installs exactly one item from the cursor, or removes the upgrade when the
                // cursor is empty.
                if (!updateUpgrade(slot - CONTENTS, sized(cursor, 1), entity))
                    return;
                // Filling an empty upgrade slot uses one cursor item; otherwise the old upgrade
                // replaces the at-most-one-item cursor.
                if (slotStack.func_190926_b()) cursor.func_190918_g(1);
                else inventory.func_70437_b(slotStack);
            } else if (cursor.func_190926_b()) {
                // Takes at most one normal stack; a right click takes half, rounded up. For
                // example, 500 stored with a limit of 64 gives 64 for a left click and 32 for a
                // right click, and 5 stored gives 3 for a right click.
                int amount = Math.min(slotStack.func_190916_E(), slotStack.func_77976_d());
                inventory.func_70437_b(
                        store.extractItem(slot, button == 0 ? amount : (amount + 1) / 2, false)
                );
            } else if (slotStack.func_190926_b() || same(slotStack, cursor))
                cursor.func_190918_g(insert(
                        slot, cursor, button == 0 ? cursor.func_190916_E() : 1
                ));
            else if (slotStack.func_190916_E() <= slotStack.func_77976_d())
                inventory.func_70437_b(exchange(slot, cursor, slotStack));
        } else if (type == ClickType.THROW && cursor.func_190926_b()
                && !slotStack.func_190926_b() && (button == 0 || button == 1)) {
            // An upgrade is dropped only after removing it passes the overflow check.
            if (upgrade) {
                if (updateUpgrade(slot - CONTENTS, EMPTY, entity))
                    entity.func_71019_a(slotStack, true);
            } else entity.func_71019_a(store.extractItem(
                    slot, button == 0 ? 1 : slotStack.func_77976_d(), false
            ), true);
        } else if (type == ClickType.SWAP && (button >= 0 && button <= 8 || button == 40)) {
            // The button is the target inventory index: hotbar 0–8, or 40 for the offhand.
            ItemStack hotbar = inventory.func_70301_a(button);
            // A hotbar stack bigger than one item can't be swapped into an upgrade slot.
            if (upgrade)
                if (hotbar.func_190916_E() > 1) return;
                else if (updateUpgrade(slot - CONTENTS, hotbar, entity))
                    inventory.func_70299_a(button, slotStack);
                else return;
            else if (hotbar.func_190926_b()) inventory.func_70299_a(
                    button, store.extractItem(
                            slot, slotStack.func_77976_d(), false
                    )
            );
            else if (slotStack.func_190926_b() || same(slotStack, hotbar))
                hotbar.func_190918_g(insert(
                        slot, hotbar, hotbar.func_190916_E()
                ));
            else if (slotStack.func_190916_E() <= slotStack.func_77976_d())
                inventory.func_70299_a(button, exchange(slot, hotbar, slotStack));
        } else if (type == ClickType.CLONE && entity.field_71075_bZ.field_75098_d
                && cursor.func_190926_b())
            inventory.func_70437_b(sized(slotStack, slotStack.func_77976_d()));
    }

    // Swaps the held stack with the slot contents, or keeps both if the held stack doesn't fit.
    private ItemStack exchange(int slot, ItemStack held, ItemStack slotStack) {
        // Empties the slot first, then simulates inserting the held stack into it; only if all of
        // it fits does the real insert happen and the extracted stack go to the player. Otherwise
        // the extracted items go back and the held stack is returned as it was.
        ItemStack extracted = store.extractItem(
                slot, slotStack.func_190916_E(), false
        );
        if (store.insertItem(slot, held, true).func_190926_b()) {
            store.insertItem(slot, held, false);
            return extracted;
        }
        store.insertItem(slot, extracted, false);
        return held;
    }

    private void quickMove(int slotId, PlayerEntity entity) {
        // Shift-click from a player slot into the chest: an empty upgrade slot that would accept
        // one item takes it first, and the method returns even if only that one item moved.
        if (slotId >= PLAYER_START) {
            Slot slot = func_75139_a(slotId);
            ItemStack stack = slot.func_75211_c().func_77946_l();
            if (stack.func_190926_b()) return;
            for (int side = 0; side < 2; ++side)
                if (store.getUpgrade(side).func_190926_b()
                        && store.swapUpgrade(
                                side, sized(stack, 1), true
                        )) {
                    if (store.swapUpgrade(
                            side, sized(stack, 1), false
                    )) stack.func_190918_g(1);
                    // Writes the reduced copy back to the player slot, since only the copy was
                    // changed.
                    slot.func_75215_d(stack);
                    return;
                }
            // First merge into occupied slots, then fill empty ones.
            for (int pass = 0; pass < 2 && !stack.func_190926_b(); ++pass)
                for (int index = 0; index < CONTENTS && !stack.func_190926_b(); ++index)
                    if (store.getStackInSlot(index).func_190926_b()
                            == (pass == 1)) stack = store.insertItem(
                            index, stack, false
                    );
            // Whatever the store did not accept stays in the player slot.
            slot.func_75215_d(stack);
            return;
        }
        boolean upgrade = slotId >= CONTENTS;
        ItemStack stack = upgrade ? store.getUpgrade(slotId - CONTENTS) :
                store.getStackInSlot(slotId);
        if (stack.func_190926_b()) return;
        // Moves at most one normal stack, and no more than the player's inventory can take in
        // total.
        int amount = Math.min(
                stack.func_77976_d(), playerRoom(stack)
        );
        // Removing an upgrade must pass the overflow check; otherwise nothing moves.
        if (amount <= 0 || upgrade && !updateUpgrade(
                slotId - CONTENTS, EMPTY, entity
        )) return;
        ItemStack moving = upgrade ? stack : store.extractItem(
                slotId, amount, false
        );
        // Walks player slots from the last hotbar slot backwards: pass 0 fills slots already
        // holding items, pass 1 fills empty ones.
        for (int pass = 0; pass < 2 && !moving.func_190926_b(); ++pass)
            for (int index = field_75151_b.size() - 1; index >= PLAYER_START
                    && !moving.func_190926_b(); --index) {
                Slot slot = func_75139_a(index);
                if (slot.func_75211_c().func_190926_b() == (pass == 1))
                    moving.func_190918_g(insertPlayer(
                            slot, moving, moving.func_190916_E()
                    ));
            }
    }

    private int playerRoom(ItemStack stack) {
        int room = 0;
        for (int index = PLAYER_START; index < field_75151_b.size(); ++index)
            room += roomInPlayerSlot(func_75139_a(index), stack);
        return room;
    }

    /**
     * Room is the smaller of the slot limit and the item's max stack, minus the current count; for
     * example, 60 of 64 leaves 4. A rejected or different item gives 0.
     */
    private static int roomInPlayerSlot(Slot slot, ItemStack stack) {
        ItemStack current = slot.func_75211_c();
        if (!slot.func_75214_a(stack)
                || !current.func_190926_b() && !same(current, stack)) return 0;
        return Math.max(0,Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - current.func_190916_E());
    }

    /**
     * Sets the slot to the combined count and returns how many items were added; the caller
     * shrinks the source by that amount.
     */
    private static int insertPlayer(Slot slot, ItemStack stack, int count) {
        int amount = Math.min(
                Math.min(count, stack.func_190916_E()), roomInPlayerSlot(slot, stack)
        );
        if (amount > 0) slot.func_75215_d(
                sized(stack, amount + slot.func_75211_c().func_190916_E())
        );
        return amount;
    }

    /**
     * Gathers matching items into the held stack, forward for mode 0 and backward for mode 1,
     * skipping the upgrade slots and stopping once the held stack reaches its max size.
     */
    private void collect(int mode, PlayerEntity entity) {
        ItemStack stack = entity.field_71071_by.func_70445_o();
        if (stack.func_190926_b()) return;
        for (int step = 0; step < field_75151_b.size(); ++step) {
            int index = mode == 1 ? field_75151_b.size() - step - 1 : step;
            if (index >= CONTENTS && index < PLAYER_START) continue;
            int room = stack.func_77976_d() - stack.func_190916_E();
            if (room <= 0) return;
            if (same(
                    stack, index < CONTENTS ? store.getStackInSlot(index) : func_75139_a(index).func_75211_c()
            )) stack.func_190917_f(
                    (index < CONTENTS ? store.extractItem(index, room, false) :
                            func_75139_a(index).func_75209_a(room)
                    ).func_190916_E()
            );
        }
    }

    /**
     * The packed value carries the drag event (0 start, 1 add slot, 2 end) and the mouse button;
     * an event from another button, or one with an empty cursor, cancels the drag.
     */
    private void drag(int slotId, int packed, PlayerEntity entity) {
        int event = func_94532_c(packed);
        int button = func_94529_b(packed);
        ItemStack cursor = entity.field_71071_by.func_70445_o();
        if (event == 0 || cursor.func_190926_b() || button != dragMode) {
            dragSlots.clear();
            // A new drag starts only for buttons 0 or 1 with a non-empty cursor; other buttons
            // leave the drag off.
            dragMode = event == 0 && !cursor.func_190926_b() && (button == 0 || button == 1) ? button :
                    -1;
            return;
        }
        // A slot joins only if it would accept one item: the store is simulated for content slots,
        // and player slots need room. Upgrade slots are excluded, and the number of slots is
        // capped at the cursor count, so each slot can get at least one item.
        if (event == 1 && valid(slotId) && (slotId < CONTENTS || slotId >= PLAYER_START)) {
            boolean valid = slotId < CONTENTS ? store.insertItem(
                    slotId, sized(cursor, 1), true
            ).func_190926_b() : roomInPlayerSlot(func_75139_a(slotId), cursor) > 0;
            if (valid && dragSlots.size() < cursor.func_190916_E())
                dragSlots.add(slotId);
            return;
        }
        if (event != 2) return;
        if (dragSlots.isEmpty()) {
            dragSlots.clear();
            dragMode = -1;
            return;
        }
        // A left drag splits evenly, rounding down; for example, 10 items over 3 slots gives 3
        // each and leaves 1 on the cursor. A right drag places 1 per slot.
        int split = dragMode == 1 ? 1 : cursor.func_190916_E() / dragSlots.size();
        for (int slot : dragSlots) cursor.func_190918_g(
                slot < CONTENTS ? insert(slot, cursor, split) :
                        insertPlayer(func_75139_a(slot), cursor, split)
        );
        dragSlots.clear();
        dragMode = -1;
    }
}

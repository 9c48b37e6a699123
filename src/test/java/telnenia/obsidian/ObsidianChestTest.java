/*
 * Drives the obsidian chest in a test world: place sets the block and fits the named upgrades into
 * sides 0, 1 and on, open has a server player use it, and each test checks one behaviour, from the
 * menu layout, saving, the item handler, breaking, spilling and the comparator to viewer counts,
 * Inventory Tweaks sorting, all seven click types, the client screen and the recovery parcel.
 * Upgrade multipliers multiply: 4 and 3 give limits of 12 normal stacks. JUnit makes a new
 * instance, so a new world, for each test; the mod load in @BeforeAll runs once.
 */
package telnenia.obsidian;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.progwml6.ironchest.common.block.IronChestsBlocks;
import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;
import com.progwml6.ironchest.common.inventory.IronChestContainer;

import invtweaks.config.InvTweaksConfig;
import invtweaks.util.Sorting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.p3pp3rf1y.sophisticatedbackpacks.Config;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObsidianChestTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final World world = new World(false);

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("sidplusobsidian", name));
    }

    ObsidianChestTileEntity place(BlockPos pos, String... upgrades) {
        world.func_175656_a(pos, IronChestsBlocks.OBSIDIAN_CHEST.func_176223_P());
        ObsidianChestTileEntity tile = (ObsidianChestTileEntity) world.func_175625_s(pos);
        for (int side = 0; side < upgrades.length; side++)
            assertTrue(ChestStore.of(tile).swapUpgrade(side, new ItemStack(item(upgrades[side])), false));
        return tile;
    }

    ServerPlayerEntity open(BlockPos pos) {
        return open(pos, null);
    }

    ServerPlayerEntity open(BlockPos pos, Minecraft client) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, UUID.randomUUID());
        // Only the screen test passes a client, and only then does the player get a net handler
        // built on it.
        if (client != null) player.field_71135_a = new ServerPlayNetHandler(client);
        // The player stands centred on top of the block, half a block in from its corner and one
        // block up.
        player.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
        world.func_217376_c(player);
        // Calls the block's func_225533_a_ with the main hand and a null hit result, which for
        // GenericIronChestBlock opens the tile's menu for the player.
        world.func_180495_p(pos).func_177230_c().func_225533_a_(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, null);
        return player;
    }

    @Test
    void obsidianChestOpensObsidianMenuIronChestItsOwn() {
        place(POS);
        ServerPlayerEntity player = open(POS);
        assertTrue(player.field_71070_bA instanceof ObsidianMenu);
        // 108 chest slots, then 2 upgrade slots (108 and 109, used by the click tests), then the
        // 36 player slots from 110.
        assertEquals(108 + 2 + 36, player.field_71070_bA.field_75151_b.size());
        BlockPos iron = new BlockPos(2, 64, 0);
        world.func_175656_a(iron, IronChestsBlocks.IRON_CHEST.func_176223_P());
        // A plain iron chest still opens Iron Chests' own container, so the swap is limited to the
        // obsidian chest.
        assertTrue(open(iron).field_71070_bA instanceof IronChestContainer);
    }

    @Test
    void oversizeSlotAndUpgradesSurviveSaveAndLoad() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_2", "chest_stack_upgrade_1_plus");
        // With multipliers 4 and 3 the limit is 12 × 64 = 768, so all 300 fit and nothing is
        // handed back.
        assertTrue(ChestStore.of(tile).insertItem(5, new ItemStack(Items.field_151045_i, 300), false).func_190926_b());
        CompoundNBT saved = tile.func_189515_b(new CompoundNBT());
        ObsidianChestTileEntity loaded = new ObsidianChestTileEntity();
        loaded.func_230337_a_(IronChestsBlocks.OBSIDIAN_CHEST.func_176223_P(), saved);
        // A vanilla stack saves its count as a byte, which cannot hold 300, so this checks that
        // the count is not saved as a plain stack's.
        assertEquals(300, loaded.func_70301_a(5).func_190916_E());
        // Upgrades come back on the same sides they were fitted to.
        assertSame(item("chest_stack_upgrade_2"), ChestStore.of(loaded).getUpgrade(0).func_77973_b());
        assertSame(item("chest_stack_upgrade_1_plus"), ChestStore.of(loaded).getUpgrade(1).func_77973_b());
    }

    @Test
    void itemHandlerIsTheStoreAndReturnsTheRest() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_2");
        Object handler = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
        // The capability hands out the ChestStore itself, so automation meets the same limits as
        // the menu.
        assertSame(ChestStore.of(tile), handler);
        // One upgrade with multiplier 4 allows 256, so 300 − 256 = 44 come back.
        assertEquals(44, ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 300), false).func_190916_E());
    }

    @Test
    void breakingWithOversizeStackIsRefused() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_1");
        ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 100), false);
        ServerPlayerEntity player = open(POS);
        // 100 is over a normal stack of 64 although within the 128 limit, so breaking is refused,
        // the tile stays and the player is told why.
        assertFalse(player.field_71134_c.func_180237_b(POS));
        assertSame(tile, world.func_175625_s(POS));
        assertEquals("notice.sidplusobsidian.reduce_before_break", ((TranslationTextComponent) player.shownMessages.get(0)).func_150268_i());
        // Taking 36 leaves exactly 64, a normal stack, and the break then goes through and removes
        // the tile.
        ChestStore.of(tile).extractItem(0, 36, false);
        assertTrue(player.field_71134_c.func_180237_b(POS));
        assertEquals(null, world.func_175625_s(POS));
    }

    @Test
    void replacingSpillsContentsParcelThenUpgrades() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_1");
        ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 100), false);
        ChestStore.of(tile).insertItem(1, new ItemStack(Items.field_151055_y, 20), false);
        // Replacing the chest with another block triggers the spill through the redirected drop.
        world.func_175656_a(POS, Blocks.field_150348_b.func_176223_P());
        List<ItemStack> spilled = new ArrayList<>();
        for (Entity entity : world.func_241136_z_()) spilled.add(((ItemEntity) entity).func_92059_d());
        // Three drops in order: the 100 diamonds, over a normal stack, packed as one parcel; the
        // 20 sticks of slot 1 as plain items; and last the upgrade.
        assertEquals(3, spilled.size());
        assertEquals(100, RecoveryParcel.remaining(spilled.get(0)));
        assertEquals(20, spilled.get(1).func_190916_E());
        assertSame(item("chest_stack_upgrade_1"), spilled.get(2).func_77973_b());
    }

    @Test
    void comparatorFollowsStoreFill() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_2");
        assertEquals(0, IronChestsBlocks.OBSIDIAN_CHEST.func_180641_l(world.func_180495_p(POS), world, POS));
        ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 64), false);
        // One slot holding 64 of 256 among 108 slots still gives 1, the lowest signal for a chest
        // that is not empty.
        assertEquals(1, IronChestsBlocks.OBSIDIAN_CHEST.func_180641_l(world.func_180495_p(POS), world, POS));
        // Each insert tops a slot up to 256 and drops the remainder, so every slot ends full and
        // the signal reaches 15.
        for (int slot = 0; slot < 108; slot++) ChestStore.of(tile).insertItem(slot, new ItemStack(Items.field_151045_i, 256), false);
        assertEquals(15, IronChestsBlocks.OBSIDIAN_CHEST.func_180641_l(world.func_180495_p(POS), world, POS));
    }

    @Test
    void viewersCountOnlyThisChestsMenus() {
        ObsidianChestTileEntity tile = place(POS);
        BlockPos other = new BlockPos(2, 64, 0);
        place(other);
        open(POS);
        open(POS);
        open(other);
        tile.func_73660_a();
        // Two menus at POS count and the one at the other chest does not; the count is refreshed
        // by the func_73660_a call just above, where the redirected viewer count runs.
        assertEquals(2, tile.getNumPlayersUsing());
    }

    @Test
    void inventoryTweaksSortUsesSortChestUnlessDisabled() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_2");
        ChestStore store = ChestStore.of(tile);
        store.insertItem(0, new ItemStack(Items.field_151042_j, 10), false);
        store.insertItem(1, new ItemStack(Items.field_151045_i, 200), false);
        store.insertItem(3, new ItemStack(Items.field_151045_i, 100), false);
        ServerPlayerEntity player = open(POS);
        // An override for the ObsidianMenu class name stops the sort, so slot 0 still holds its 10
        // items afterwards.
        InvTweaksConfig.setPlayerContOverrides(player, Collections.singletonMap(ObsidianMenu.class.getName(), new InvTweaksConfig.ContOverride("")));
        Sorting.executeSort(player, false);
        assertEquals(10, tile.func_70301_a(0).func_190916_E());
        InvTweaksConfig.setPlayerContOverrides(player, Collections.emptyMap());
        Sorting.executeSort(player, false);
        // Without the override the 200 and 100 diamonds merge up to the 256 limit, 300 − 256 = 44
        // stay in slot 1, and the field_151042_j stack moves behind them to slot 2.
        assertEquals(256, tile.func_70301_a(0).func_190916_E());
        assertEquals(44, tile.func_70301_a(1).func_190916_E());
        assertSame(Items.field_151042_j, tile.func_70301_a(2).func_77973_b());
        player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151055_y, 5));
        player.field_71071_by.func_70299_a(20, new ItemStack(Items.field_151045_i, 7));
        // The second sort, passed true, works on the player's own inventory and puts the diamonds
        // from slot 20 into slot 9 ahead of the sticks.
        Sorting.executeSort(player, true);
        assertSame(Items.field_151045_i, player.field_71071_by.func_70301_a(9).func_77973_b());
    }

    static ItemStack diamonds(int count) {
        return new ItemStack(Items.field_151045_i, count);
    }

    static void click(ServerPlayerEntity player, int slot, int button, ClickType type) {
        player.field_71070_bA.func_184996_a(slot, button, type, player);
    }

    @Test
    void upgradesRaiseLimitsAndRefusedRemovalNamesTheSlot() {
        ObsidianChestTileEntity tile = place(POS);
        ServerPlayerEntity player = open(POS);
        player.field_71071_by.func_70437_b(new ItemStack(item("chest_stack_upgrade_2")));
        click(player, 108, 0, ClickType.PICKUP);
        player.field_71071_by.func_70437_b(new ItemStack(item("chest_stack_upgrade_1_plus")));
        click(player, 109, 0, ClickType.PICKUP);
        ChestStore store = ChestStore.of(tile);
        // Multipliers 4 and 3 give 12: 768 for diamonds and 12 × 16 = 192 for an item whose normal
        // stack is 16.
        assertEquals(12 * 64, store.getStackLimit(diamonds(1)));
        assertEquals(12 * 16, store.getStackLimit(new ItemStack(Items.field_151079_bi)));
        ItemStack backpack = new ItemStack(ModItems.BACKPACK.get());
        // A backpack keeps its own normal limit, with no multiplier.
        assertEquals(backpack.func_77976_d(), store.getStackLimit(backpack));
        Config.COMMON.stackUpgrade.nonStackableItems.add("minecraft:stick");
        try {
            // An item listed in Sophisticated Backpacks' nonStackableItems config gets its normal
            // 64 without the multiplier; the list is cleared in finally so later tests start
            // without the entry.
            assertEquals(64, store.getStackLimit(new ItemStack(Items.field_151055_y)));
        } finally {
            Config.COMMON.stackUpgrade.nonStackableItems.clear();
        }
        store.insertItem(4, diamonds(500), false);
        // Taking the upgrade with multiplier 4 out would leave 3, a limit of 192, below the 500 in
        // slot 4, so the removal is refused: the cursor stays empty and the upgrade stays.
        click(player, 108, 0, ClickType.PICKUP);
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
        assertSame(item("chest_stack_upgrade_2"), store.getUpgrade(0).func_77973_b());
        assertEquals(4, ((ObsidianMenu) player.field_71070_bA).blockedSlot());
        TranslationTextComponent notice = (TranslationTextComponent) player.shownMessages.get(player.shownMessages.size() - 1);
        assertEquals("gui.sidplusobsidian.overflow", notice.func_150268_i());
        // The message's first argument is 5 while blockedSlot is 4, so it counts slots from 1.
        assertEquals(5, notice.func_200142_k()[0]);
    }

    @Test
    void clicksOnAnOversizeSlot() {
        // Multiplier 8 sets the diamond limit to 512; the clicks below track slot 0 from 500.
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_3");
        ChestStore store = ChestStore.of(tile);
        store.insertItem(0, diamonds(500), false);
        store.insertItem(1, new ItemStack(Items.field_151042_j, 10), false);
        ServerPlayerEntity player = open(POS);
        PlayerInventory inventory = player.field_71071_by;
        click(player, 0, 0, ClickType.PICKUP);
        // A pickup takes at most a normal stack, 64, leaving 436.
        assertEquals(64, inventory.func_70445_o().func_190916_E());
        click(player, 0, 0, ClickType.PICKUP);
        click(player, 0, 1, ClickType.PICKUP);
        // After the 64 go back, a right click takes half of a normal stack, 32, not half of 500.
        assertEquals(32, inventory.func_70445_o().func_190916_E());
        inventory.func_70437_b(diamonds(64));
        click(player, 0, 0, ClickType.PICKUP);
        // Slot 0 now holds 500 − 32 = 468, so of the 64 carried only 44 fit, filling it to 512 and
        // leaving 20 on the cursor.
        assertEquals(512, tile.func_70301_a(0).func_190916_E());
        assertEquals(20, inventory.func_70445_o().func_190916_E());
        inventory.func_70437_b(new ItemStack(Items.field_151055_y, 5));
        click(player, 0, 0, ClickType.PICKUP);
        // Another kind of item is not swapped with an oversize slot, so the sticks stay on the
        // cursor; slot 1, holding a normal stack, does swap.
        assertSame(Items.field_151055_y, inventory.func_70445_o().func_77973_b());
        click(player, 1, 0, ClickType.PICKUP);
        assertSame(Items.field_151042_j, inventory.func_70445_o().func_77973_b());
        assertSame(Items.field_151055_y, tile.func_70301_a(1).func_77973_b());
        inventory.func_70437_b(ItemStack.field_190927_a);
        click(player, 0, 0, ClickType.THROW);
        click(player, 0, 1, ClickType.THROW);
        List<Integer> thrown = new ArrayList<>();
        for (Entity entity : world.func_241136_z_()) thrown.add(((ItemEntity) entity).func_92059_d().func_190916_E());
        // Throwing gives 1 for button 0 and a full normal stack of 64 for button 1, leaving 512 −
        // 65 = 447.
        assertEquals(Arrays.asList(1, 64), thrown);
        click(player, 0, 0, ClickType.SWAP);
        assertEquals(64, inventory.func_70301_a(0).func_190916_E());
        // Swapping with hotbar slot 0 moves 64 out, so 447 − 64 = 383.
        assertEquals(383, tile.func_70301_a(0).func_190916_E());
        player.field_71075_bZ.field_75098_d = true;
        click(player, 0, 2, ClickType.CLONE);
        assertEquals(64, inventory.func_70445_o().func_190916_E());
        inventory.func_70437_b(ItemStack.field_190927_a);
        inventory.func_70299_a(9, new ItemStack(item("chest_stack_upgrade_1")));
        // Menu slot 110 is player slot 9; its upgrade goes to the empty side 1, since side 0
        // already holds one.
        click(player, 110, 0, ClickType.QUICK_MOVE);
        assertSame(item("chest_stack_upgrade_1"), store.getUpgrade(1).func_77973_b());
        click(player, 137, 0, ClickType.QUICK_MOVE);
        // Menu slot 137 is hotbar slot 0; its 64 diamonds go back into chest slot 0, 383 + 64 =
        // 447.
        assertEquals(447, tile.func_70301_a(0).func_190916_E());
        click(player, 0, 0, ClickType.QUICK_MOVE);
        // Moving chest slot 0 out sends 64 to player slot 8, the last hotbar slot, not to the
        // emptied slot 0.
        assertEquals(64, inventory.func_70301_a(8).func_190916_E());
        inventory.func_70437_b(diamonds(10));
        click(player, 0, 0, ClickType.PICKUP_ALL);
        // A double-click gathers onto the 10 carried diamonds only up to a normal stack of 64.
        assertEquals(64, inventory.func_70445_o().func_190916_E());
        inventory.func_70437_b(new ItemStack(Items.field_151042_j, 10));
        // A drag in three stages, start, one per slot 2 to 4, then end, splits the 10 carried
        // items evenly: 3 each and 1 left on the cursor.
        click(player, -999, Container.func_94534_d(0, 0), ClickType.QUICK_CRAFT);
        for (int slot = 2; slot < 5; slot++) click(player, slot, Container.func_94534_d(1, 0), ClickType.QUICK_CRAFT);
        click(player, -999, Container.func_94534_d(2, 0), ClickType.QUICK_CRAFT);
        assertEquals(1, inventory.func_70445_o().func_190916_E());
        assertEquals(3, tile.func_70301_a(4).func_190916_E());
    }

    @Test
    void clientScreenShowsSyncedCountsHintsMultiplierAndOutline() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_3");
        ChestStore.of(tile).insertItem(0, diamonds(500), false);
        Minecraft client = new Minecraft(UUID.randomUUID());
        ServerPlayerEntity player = open(POS, client);
        // With multiplier 8 and 500 in slot 0, taking the only upgrade would drop the limit to 64,
        // so this click is refused and slot 0 becomes the blocked slot the screen outlines.
        click(player, 108, 0, ClickType.PICKUP);
        ObsidianScreen screen = (ObsidianScreen) client.field_71462_r;
        AbstractGui.FILLS.clear();
        int left = (480 - 259) / 2;
        // Centring a 259 × 276 gui in a 480 × 300 window gives left 110 and top 12.
        int top = (300 - 276) / 2;
        // The mouse sits at (40, 25) inside the gui, over slot 0, whose corner is at (33, 18).
        screen.func_230430_a_(new MatrixStack(), left + 40, top + 25, 0);
        List<String> drawn = client.field_71466_p.drawn;
        // Expected texts: the count drawn on the slot, the quantity tooltip and the 8× multiplier.
        assertTrue(drawn.containsAll(Arrays.asList("500", "Quantity: 500", "8×")), drawn.toString());
        // The outline starts one pixel above and left of slot 0's corner.
        assertTrue(AbstractGui.FILLS.stream().anyMatch(fill -> fill[0] == left + 33 - 1 && fill[1] == top + 18 - 1 && fill[4] == 0xFFFF4545));
        screen.func_230430_a_(new MatrixStack(), left + 10, top + 26, 0);
        // Hovering at (10, 26), left of the chest grid, must show the hint of an empty upgrade
        // slot.
        assertTrue(drawn.contains("Place a chest stack upgrade here"), drawn.toString());
    }

    @Test
    void recoveryParcelHandsOutOneStackAndKeepsTheRest() {
        ServerPlayerEntity player = new ServerPlayerEntity(world, UUID.randomUUID());
        PlayerInventory inventory = player.field_71071_by;
        // pack wraps all 150 diamonds into one parcel, held in slot 0, the selected main-hand
        // slot.
        ItemStack parcel = RecoveryParcel.pack(diamonds(150));
        inventory.func_70299_a(0, parcel);
        parcel.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(64, inventory.func_70301_a(1).func_190916_E());
        // Each use hands out at most one normal stack: 150 − 64 = 86 remain, and the name shows
        // that count.
        assertEquals(86, RecoveryParcel.remaining(parcel));
        String name = parcel.func_200301_q().getString();
        assertTrue(name.startsWith("Recovery Parcel: ") && name.endsWith(" x 86"), name);
        for (int slot = 2; slot < 36; slot++) inventory.func_70299_a(slot, new ItemStack(Items.field_151055_y, 64));
        inventory.func_70301_a(1).func_190920_e(34);
        // With every other slot full of sticks, only 64 − 34 = 30 fit on top of slot 1, so 86 − 30
        // = 56 remain.
        parcel.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(64, inventory.func_70301_a(1).func_190916_E());
        assertEquals(56, RecoveryParcel.remaining(parcel));
        parcel.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        // With no room left the use hands out nothing and the parcel keeps 56.
        assertEquals(56, RecoveryParcel.remaining(parcel));
    }
}

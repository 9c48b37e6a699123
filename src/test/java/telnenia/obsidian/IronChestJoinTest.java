package telnenia.obsidian;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progwml6.ironchest.common.block.IronChestsBlocks;
import com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity;
import com.progwml6.ironchest.common.inventory.IronChestContainer;

import invtweaks.config.InvTweaksConfig;
import invtweaks.util.Sorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IronChestJoinTest {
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
        ServerPlayerEntity player = new ServerPlayerEntity(world, UUID.randomUUID());
        player.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
        world.func_217376_c(player);
        world.func_180495_p(pos).func_177230_c().func_225533_a_(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, null);
        return player;
    }

    @Test
    void obsidianChestOpensObsidianMenuIronChestItsOwn() {
        place(POS);
        ServerPlayerEntity player = open(POS);
        assertTrue(player.field_71070_bA instanceof ObsidianMenu);
        assertEquals(108 + 2 + 36, player.field_71070_bA.field_75151_b.size());
        BlockPos iron = new BlockPos(2, 64, 0);
        world.func_175656_a(iron, IronChestsBlocks.IRON_CHEST.func_176223_P());
        assertTrue(open(iron).field_71070_bA instanceof IronChestContainer);
    }

    @Test
    void oversizeSlotAndUpgradesSurviveSaveAndLoad() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_2", "chest_stack_upgrade_1_plus");
        assertTrue(ChestStore.of(tile).insertItem(5, new ItemStack(Items.field_151045_i, 300), false).func_190926_b());
        CompoundNBT saved = tile.func_189515_b(new CompoundNBT());
        ObsidianChestTileEntity loaded = new ObsidianChestTileEntity();
        loaded.func_230337_a_(IronChestsBlocks.OBSIDIAN_CHEST.func_176223_P(), saved);
        assertEquals(300, loaded.func_70301_a(5).func_190916_E());
        assertSame(item("chest_stack_upgrade_2"), ChestStore.of(loaded).getUpgrade(0).func_77973_b());
        assertSame(item("chest_stack_upgrade_1_plus"), ChestStore.of(loaded).getUpgrade(1).func_77973_b());
    }

    @Test
    void itemHandlerIsTheStoreAndReturnsTheRest() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_2");
        Object handler = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
        assertSame(ChestStore.of(tile), handler);
        assertEquals(44, ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 300), false).func_190916_E());
    }

    @Test
    void breakingWithOversizeStackIsRefused() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_1");
        ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 100), false);
        ServerPlayerEntity player = open(POS);
        assertFalse(player.field_71134_c.func_180237_b(POS));
        assertSame(tile, world.func_175625_s(POS));
        assertEquals("notice.sidplusobsidian.reduce_before_break", ((TranslationTextComponent) player.shownMessages.get(0)).func_150268_i());
        ChestStore.of(tile).extractItem(0, 36, false);
        assertTrue(player.field_71134_c.func_180237_b(POS));
        assertEquals(null, world.func_175625_s(POS));
    }

    @Test
    void replacingSpillsContentsParcelThenUpgrades() {
        ObsidianChestTileEntity tile = place(POS, "chest_stack_upgrade_1");
        ChestStore.of(tile).insertItem(0, new ItemStack(Items.field_151045_i, 100), false);
        ChestStore.of(tile).insertItem(1, new ItemStack(Items.field_151055_y, 20), false);
        world.func_175656_a(POS, Blocks.field_150348_b.func_176223_P());
        List<ItemStack> spilled = new ArrayList<>();
        for (Entity entity : world.func_241136_z_()) spilled.add(((ItemEntity) entity).func_92059_d());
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
        assertEquals(1, IronChestsBlocks.OBSIDIAN_CHEST.func_180641_l(world.func_180495_p(POS), world, POS));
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
        InvTweaksConfig.setPlayerContOverrides(player, Collections.singletonMap(ObsidianMenu.class.getName(), new InvTweaksConfig.ContOverride("")));
        Sorting.executeSort(player, false);
        assertEquals(10, tile.func_70301_a(0).func_190916_E());
        InvTweaksConfig.setPlayerContOverrides(player, Collections.emptyMap());
        Sorting.executeSort(player, false);
        assertEquals(256, tile.func_70301_a(0).func_190916_E());
        assertEquals(44, tile.func_70301_a(1).func_190916_E());
        assertSame(Items.field_151042_j, tile.func_70301_a(2).func_77973_b());
        player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151055_y, 5));
        player.field_71071_by.func_70299_a(20, new ItemStack(Items.field_151045_i, 7));
        Sorting.executeSort(player, true);
        assertSame(Items.field_151045_i, player.field_71071_by.func_70301_a(9).func_77973_b());
    }
}

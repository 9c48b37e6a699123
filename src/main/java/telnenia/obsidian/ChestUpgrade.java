/*
 * Item type for chest stack upgrades, each holding the multiplier ChestStore reads, plus
 * registration of all upgrade items and a plain base item.
 */
package telnenia.obsidian;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

final class ChestUpgrade extends Item {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sidplusobsidian");

    final int multiplier;

    private ChestUpgrade(final int multiplier) {
        // Stack size 1 matches swapUpgrade's single-item rule.
        super(new Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1));
        this.multiplier = multiplier;
    }

    static void register(final IEventBus bus) {
        ITEMS.register("chest_upgrade_base", () -> new Item(new Properties().func_200916_a(ItemGroup.field_78026_f)));
        for (int tier = 1; tier <= 4; tier++) {
            // 1 << tier gives 2, 4, 8 and 16; each lambda captures its own copy.
            final int multiplier = 1 << tier;
            ITEMS.register("chest_stack_upgrade_" + tier, () -> new ChestUpgrade(multiplier));
        }
        ITEMS.register("chest_stack_upgrade_1_plus", () -> new ChestUpgrade(3));
        // Entries must be added before the register is attached to the bus.
        ITEMS.register(bus);
    }
}

// Stand-in for Sophisticated Backpacks' ModItems: a backpack and the four stack upgrade tiers,
// registered as that mod would have registered them.
package net.p3pp3rf1y.sophisticatedbackpacks.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

/**
 * Class initialization registers each item straight into ForgeRegistries.ITEMS and builds its
 * RegistryObject from the same key and registry.
 */
public class ModItems {
    public static final RegistryObject<BackpackItem> BACKPACK = register("backpack", new BackpackItem());
    public static final RegistryObject<Item> STACK_UPGRADE_TIER_1 = register("stack_upgrade_tier_1", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> STACK_UPGRADE_TIER_2 = register("stack_upgrade_tier_2", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> STACK_UPGRADE_TIER_3 = register("stack_upgrade_tier_3", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> STACK_UPGRADE_TIER_4 = register("stack_upgrade_tier_4", new Item(new Item.Properties().func_200917_a(1)));

    private static <T extends Item> RegistryObject<T> register(String name, T item) {
        ResourceLocation key = new ResourceLocation("sophisticatedbackpacks", name);
        ForgeRegistries.ITEMS.register(item.setRegistryName(key));
        return RegistryObject.of(key, ForgeRegistries.ITEMS);
    }
}

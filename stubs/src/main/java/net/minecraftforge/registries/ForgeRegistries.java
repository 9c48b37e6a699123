// Stand-in for Forge 36's ForgeRegistries: the item and menu type registries.
package net.minecraftforge.registries;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, () -> Items.field_190931_a);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry(ContainerType.class, null);

    private ForgeRegistries() {
    }
}

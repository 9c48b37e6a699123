// Stand-in for Minecraft 1.16.5's Items: air and a few game items, registered as the game does.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", 64);
    public static final Item field_151045_i = register("diamond", 64);
    public static final Item field_151042_j = register("iron_ingot", 64);
    public static final Item field_151055_y = register("stick", 64);
    public static final Item field_151079_bi = register("ender_pearl", 16);
    /**
     * A plain item here, without the game's sword durability and attack damage.
     */
    public static final Item field_151048_u = register("diamond_sword", 1);

    private static Item register(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().func_200917_a(maxStackSize)).setRegistryName("minecraft", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}

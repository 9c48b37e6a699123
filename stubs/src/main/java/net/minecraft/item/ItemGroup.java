// Stand-in for Minecraft 1.16.5's ItemGroup (creative tabs).
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78026_f = new ItemGroup("misc");
    private final String label;

    public ItemGroup(String label) {
        this.label = label;
    }

    public String func_200300_c() {
        return label;
    }
}

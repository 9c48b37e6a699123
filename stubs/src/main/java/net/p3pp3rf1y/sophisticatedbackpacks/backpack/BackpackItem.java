// Stand-in for Sophisticated Backpacks' BackpackItem.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.item.Item;

public class BackpackItem extends Item {
    public BackpackItem() {
        super(new Properties().func_200917_a(1));
    }
}

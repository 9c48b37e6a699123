// Stand-in for Sophisticated Backpacks' Config: the stack upgrade's list of items it may not stack
// beyond their size (registry names), settable.
package net.p3pp3rf1y.sophisticatedbackpacks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.Item;

public class Config {
    public static final Common COMMON = new Common();

    public static class Common {
        public final StackUpgradeConfig stackUpgrade = new StackUpgradeConfig();
    }

    public static class StackUpgradeConfig {
        public final Set<String> nonStackableItems = new HashSet<>();

        public boolean canItemStack(Item item) {
            return !nonStackableItems.contains(String.valueOf(item.getRegistryName()));
        }
    }
}

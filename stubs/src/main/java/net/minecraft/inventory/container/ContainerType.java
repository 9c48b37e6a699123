// Stand-in for Minecraft 1.16.5's ContainerType: the registered factory of one kind of menu.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) {
        this.factory = factory;
    }

    public T func_221506_a(int windowId, PlayerInventory inventory) {
        return factory.create(windowId, inventory);
    }

    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory inventory);
    }
}

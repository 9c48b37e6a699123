// Stand-in for Forge 36's IContainerFactory: a menu factory that also takes the opening's extra data.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

public interface IContainerFactory<T extends Container> extends ContainerType.IFactory<T> {
    T create(int windowId, PlayerInventory inventory, PacketBuffer data);

    default T create(int windowId, PlayerInventory inventory) {
        return create(windowId, inventory, null);
    }
}

// Stand-in for Minecraft 1.16.5's TileEntityType: the factory of one kind of tile entity.
package net.minecraft.tileentity;

import java.util.function.Supplier;

public class TileEntityType<T extends TileEntity> {
    private final Supplier<? extends T> factory;

    public TileEntityType(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    public T func_200968_a() {
        return factory.get();
    }
}

// Stand-in for Forge 36's FMLJavaModLoadingContext: the mod being built and its event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> CURRENT = new ThreadLocal<>();
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get() {
        return CURRENT.get();
    }

    /** Called by the loader around the construction of one mod; null ends it. */
    public static void setCurrent(IEventBus modEventBus) {
        if (modEventBus == null) CURRENT.remove();
        else CURRENT.set(new FMLJavaModLoadingContext(modEventBus));
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}

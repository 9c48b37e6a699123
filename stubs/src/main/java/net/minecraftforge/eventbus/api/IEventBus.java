// Stand-in for Forge 36's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** @return true when the event was cancelled */
    boolean post(Event event);
}

// Stand-in for Minecraft 1.16.5's ScreenManager: screen factories by menu type, and the client's
// opening of a menu the server opened.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        if (FACTORIES.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type.getRegistryName());
    }

    /** Stand-in lookup (private in the game), for the loader's report. */
    public static IScreenFactory<?, ?> getScreenFactory(ContainerType<?> type) {
        return FACTORIES.get(type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Container> void func_216909_a(ContainerType<T> type, Minecraft minecraft, int windowId, ITextComponent title) {
        IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(type);
        // Returns quietly for an unregistered type, where the game logs a warning first.
        if (factory == null) return;
        PlayerInventory inventory = minecraft.field_71439_g.field_71071_by;
        T menu = type.func_221506_a(windowId, inventory);
        minecraft.field_71439_g.field_71070_bA = menu;
        minecraft.func_147108_a(factory.create(menu, inventory, title));
    }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T menu, PlayerInventory inventory, ITextComponent title);
    }
}

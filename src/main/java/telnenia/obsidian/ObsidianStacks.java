/*
 * Mod entry point: the constructor registers menu and chest-upgrade content on the mod event bus.
 * A nested subscriber limited to Dist.CLIENT registers the screen during client setup, so screen
 * code is only reached on the client.
 */
package telnenia.obsidian;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ObsidianStacks.ID)
public final class ObsidianStacks {
    public static final String ID = "sidplusobsidian";

    public ObsidianStacks() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ObsidianMenu.register(bus);
        ChestUpgrade.register(bus);
    }

    @Mod.EventBusSubscriber(modid = ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Client {
        @SubscribeEvent
        public static void setup(FMLClientSetupEvent event) {
            ObsidianScreen.register(event);
        }
    }
}

/*
 * Tests mod loading end to end: a client load registers both mod ids, the obsidian screen, five
 * stack upgrades with their multipliers and the parcel and base items; a second JVM started as a
 * server must print its menu and the locale mod without loading any client class; and chat events
 * posted on the Forge bus are rewritten only for allowed system text.
 */
package telnenia.obsidian;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoaderTest {
    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void clientLoadRegistersMenuItemsAndScreen() {
        assertTrue(ModLoader.load(Dist.CLIENT).keySet().containsAll(Arrays.asList("sidplusobsidian", "sidpluslocale")));
        assertTrue(ModLoader.registrations("sidplusobsidian").contains("screen sidplusobsidian:obsidian_chest"));
        String[] names = {"chest_stack_upgrade_1", "chest_stack_upgrade_2", "chest_stack_upgrade_3", "chest_stack_upgrade_4", "chest_stack_upgrade_1_plus"};
        // Multipliers pair with names by index: the numbered upgrades give 2, 4, 8 and 16, while
        // _1_plus gives 3.
        int[] multipliers = {2, 4, 8, 16, 3};
        for (int index = 0; index < names.length; index++) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("sidplusobsidian", names[index]));
            assertEquals(multipliers[index], ((ChestUpgrade) item).multiplier);
        }
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("sidplusobsidian", "recovery_parcel")) instanceof RecoveryParcel);
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("sidplusobsidian", "chest_upgrade_base")));
    }

    @Test
    void serverLoadsNoClientClass() throws IOException, InterruptedException {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String agent = ModLoader.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        // -verbose:class makes the child JVM log every class it loads, and stderr is merged into
        // stdout, so one stream holds both the loader's lines and the class names searched below.
        Process process = new ProcessBuilder(java, "-verbose:class", "-javaagent:" + agent + "=sidplusobsidian.mixins.json",
                "-cp", System.getProperty("java.class.path"), ModLoader.class.getName(), "server").redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so the child cannot stall on a full pipe while
        // the test waits for it to exit.
        String output = new String(readAll(process), StandardCharsets.UTF_8);
        // The whole output is the failure message, so a non-zero exit shows what the server
        // printed.
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("menu sidplusobsidian:obsidian_chest"), output);
        assertTrue(output.contains("mod sidpluslocale"), output);
        assertFalse(output.contains("net.minecraft.client."), "client class loaded on the server");
        assertFalse(output.contains("telnenia.obsidian.ObsidianScreen"), "screen loaded on the server");
    }

    private static byte[] readAll(Process process) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // InputStream.read blocks until data arrives and returns -1 at end of stream, which ends
        // the loop.
        for (int read; (read = process.getInputStream().read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    @Test
    void systemChatIsRewrittenPlayerChatIsNot() {
        // System messages are rewritten for each sender value tried, including null.
        for (UUID sender : new UUID[] {null, new UUID(0, 0)}) {
            ClientChatReceivedEvent event = new ClientChatReceivedEvent(ChatType.SYSTEM, new StringTextComponent("Add Fuel"), sender);
            MinecraftForge.EVENT_BUS.post(event);
            assertEquals("Brennstoff nachfüllen", event.getMessage().getString());
        }
        ITextComponent fromPlayer = new StringTextComponent("Add Fuel");
        ClientChatReceivedEvent player = new ClientChatReceivedEvent(ChatType.CHAT, fromPlayer, UUID.randomUUID());
        MinecraftForge.EVENT_BUS.post(player);
        // A player's chat is left as the very same component, not a rewritten copy.
        assertSame(fromPlayer, player.getMessage());
        // Lower-case "fuel" differs from "Add Fuel", so matching is case-sensitive and this system
        // message also passes through untouched.
        ITextComponent other = new StringTextComponent("Add fuel");
        ClientChatReceivedEvent notAllowed = new ClientChatReceivedEvent(ChatType.SYSTEM, other, null);
        MinecraftForge.EVENT_BUS.post(notAllowed);
        assertSame(other, notAllowed.getMessage());
    }
}

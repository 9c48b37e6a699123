// Stand-in for Minecraft 1.16.5's ServerPlayNetHandler: the connection to one client, here handing
// each packet's content straight to that client's game (no network).
package net.minecraft.network.play;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ServerPlayNetHandler {
    private final Minecraft client;

    public ServerPlayNetHandler(Minecraft client) {
        this.client = client;
    }

    /** Open window packet. */
    public void openScreen(ContainerType<?> type, int windowId, ITextComponent title) {
        ScreenManager.func_216909_a(type, client, windowId, title);
    }

    /** Set slot packet; window -1 is the cursor. */
    public void setSlot(int windowId, int slot, ItemStack stack) {
        if (windowId == -1) {
            client.field_71439_g.field_71071_by.func_70437_b(stack.func_77946_l());
            return;
        }
        Container menu = client.field_71439_g.field_71070_bA;
        if (menu != null && menu.field_75152_c == windowId) menu.func_75141_a(slot, stack.func_77946_l());
    }

    /** Window property packet. */
    public void setData(int windowId, int id, int value) {
        Container menu = client.field_71439_g.field_71070_bA;
        if (menu != null && menu.field_75152_c == windowId) menu.func_75137_b(id, value);
    }
}

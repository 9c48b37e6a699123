/*
 * Client-side screen for the chest menu. It draws the shared chest texture shifted right by
 * CHEST_LEFT, an upgrade panel on the left, and placeholder icons in empty upgrade slots. On top
 * of the vanilla rendering it outlines the slot the menu reports as blocking an upgrade change and
 * prints the real stored counts taken from the synced properties, since the slots themselves hold
 * only one-item samples. Tooltips add the quantity, an empty-upgrade hint and the combined
 * capacity multiplier of the two upgrades; register has to run during client setup for the menu
 * type to open this screen.
 */
package telnenia.obsidian;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ObsidianScreen extends ContainerScreen<ObsidianMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "ironchest", "textures/gui/diamond_container.png"
    );
    private static final ResourceLocation UPGRADE_PANEL = new ResourceLocation(
            "sidplusobsidian", "textures/gui/gui_controls.png"
    );
    private static final ResourceLocation EMPTY_UPGRADE = new ResourceLocation(
            "sidplusobsidian", "textures/item/empty_upgrade_slot.png"
    );
    private static final int MULTIPLIER_Y = 48;

    public ObsidianScreen(
            ObsidianMenu menu, PlayerInventory inventory, ITextComponent title
    ) {
        super(menu, inventory, title);
        // Sets the image width and height and the positions of the title and the player-inventory
        // label for the widened layout.
        field_146999_f = 259;
        field_147000_g = 276;
        field_238742_p_ = 33;
        field_238743_q_ = 5;
        field_238744_r_ = 60;
        field_238745_s_ = 182;
    }

    public static void register(FMLClientSetupEvent event) {
        // Registration is queued onto the main thread through enqueueWork.
        event.enqueueWork(() -> ScreenManager.func_216911_a(
                ObsidianMenu.TYPE.get(),
                (menu, inventory, title) -> new ObsidianScreen(menu, inventory, title)
        ));
    }

    @Override
    protected void func_230450_a_(
            MatrixStack stack, float partialTicks, int mouseX, int mouseY
    ) {
        int left = field_147003_i;
        int top = field_147009_r;
        RenderSystem.color4f(1, 1, 1, 1);
        field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        // Copies a 238×276 region from a 256×276 texture, starting CHEST_LEFT pixels to the right
        // of the panel.
        func_238463_a_(stack, left + ObsidianMenu.CHEST_LEFT, top, 0, 0, 238, 276, 256, 276);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        field_230706_i_.func_110434_K().func_110577_a(UPGRADE_PANEL);
        // Builds the 44-pixel-tall panel from three pieces: a 4-pixel top, a 34-pixel body and a
        // 6-pixel bottom edge taken from v = 198.
        func_238463_a_(stack, left, top, 0, 0, 26, 4, 256, 256);
        func_238463_a_(stack, left, top + 4, 0, 4, 25, 34, 256, 256);
        func_238463_a_(stack, left, top + 38, 0, 198, 25, 6, 256, 256);
        field_230706_i_.func_110434_K().func_110577_a(EMPTY_UPGRADE);
        // Draws the placeholder only in upgrade slots that currently hold nothing.
        for (int index = ObsidianMenu.CONTENTS; index < ObsidianMenu.PLAYER_START; ++index) {
            Slot slot = field_147002_h.func_75139_a(index);
            if (slot.func_75216_d()) continue;
            func_238463_a_(stack,left + slot.field_75223_e, top + slot.field_75221_f, 0, 0, 16, 16, 16, 16);
        }
        RenderSystem.disableBlend();
    }

    @Override
    protected void func_230451_b_(
            MatrixStack stack, int mouseX, int mouseY
    ) {
        super.func_230451_b_(stack, mouseX, mouseY);
        // The label is the product of both multipliers; for example, 2 and 4 give "8×", centred in
        // the 25-pixel panel width.
        String multiplier = capacityMultiplier() + "×";
        float textX = (25 - field_230712_o_.func_78256_a(multiplier)) / 2.0F;
        field_230712_o_.func_238421_b_(stack, multiplier, textX, MULTIPLIER_Y, 0xF0F0F0);
    }

    private int capacityMultiplier() {
        // Reads the upgrade samples synced into slots 108 and 109, so the value matches what the
        // server stored.
        return ChestStore.multiplier(
                field_147002_h.func_75139_a(ObsidianMenu.CONTENTS).func_75211_c()
        ) * ChestStore.multiplier(
                field_147002_h.func_75139_a(ObsidianMenu.CONTENTS + 1).func_75211_c()
        );
    }

    // Outlines the slot that blocks an upgrade change and draws the real stored counts.
    private void drawCounts(MatrixStack stack) {
        // The outline is four 1-pixel red rectangles around the 16×16 slot, drawn at z 300 so that
        // they cover the item icons.
        int blocked = field_147002_h.blockedSlot();
        if (blocked >= 0) {
            Slot slot = field_147002_h.func_75139_a(blocked);
            stack.func_227860_a_();
            stack.func_227861_a_(field_147003_i + slot.field_75223_e, field_147009_r + slot.field_75221_f, 300);
            func_238467_a_(stack, -1, -1, 17, 0, 0xFFFF4545);
            func_238467_a_(stack, -1, 16, 17, 17, 0xFFFF4545);
            func_238467_a_(stack, -1, 0, 0, 16, 0xFFFF4545);
            func_238467_a_(stack, 16, 0, 17, 16, 0xFFFF4545);
            stack.func_227865_b_();
        }
        // All count texts go into one buffer, which is drawn once at the end.
        IRenderTypeBuffer.Impl buffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
        for (int index = 0; index < ObsidianMenu.CONTENTS; ++index) {
            int count = field_147002_h.displayCount(index);
            // Counts below 2 are skipped, because a single item needs no number.
            if (count < 2) continue;
            Slot slot = field_147002_h.func_75139_a(index);
            String text = Integer.toString(count);
            int width = field_230712_o_.func_78256_a(text);
            // Text wider than 17 pixels is scaled down; for example, a 24-pixel width gives a
            // scale of about 0.71. The text is drawn at (-width, -8) from the slot's bottom-right
            // corner, so it ends flush with that corner.
            float scale = Math.min(1, 17.0F / width);
            stack.func_227860_a_();
            stack.func_227861_a_(
                    field_147003_i + slot.field_75223_e + 16,
                    field_147009_r + slot.field_75221_f + 16, 300
            );
            stack.func_227862_a_(scale, scale, 1);
            field_230712_o_.func_228079_a_(
                    text, -width, -8, 0xFFFFFF, true,
                    stack.func_227866_c_().func_227870_a_(), buffer, false, 0, 0xF000F0
            );
            stack.func_227865_b_();
        }
        buffer.func_228461_a_();
    }

    @Override
    public List<ITextComponent> func_231151_a_(ItemStack stack) {
        List<ITextComponent> tooltip = new ArrayList<>(super.func_231151_a_(stack));
        Slot slot = field_147006_u;
        // The quantity line is looked up by the hovered slot's menu number whenever that number
        // is below CONTENTS and its synced count is above 1.
        if (slot != null && slot.field_75222_d < ObsidianMenu.CONTENTS) {
            int count = field_147002_h.displayCount(slot.field_75222_d);
            if (count > 1) tooltip.add(new TranslationTextComponent(
                    "gui.sidplusobsidian.quantity", count
            ));
        }
        return tooltip;
    }

    @Override
    public void func_230430_a_(
            MatrixStack stack, int mouseX, int mouseY, float partialTicks
    ) {
        // Order: dim background, vanilla slots, real counts over them, then tooltips, so the
        // tooltips are drawn last and stay on top.
        func_230446_a_(stack);
        super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
        drawCounts(stack);
        func_230459_a_(stack, mouseX, mouseY);
        Slot slot = field_147006_u;
        // An empty upgrade slot shows a hint; otherwise hovering the multiplier text area, the
        // strip left of the chest, 2 above to 9 below MULTIPLIER_Y, shows the multiplier tooltip.
        if (slot != null && slot.field_75222_d >= ObsidianMenu.CONTENTS
                && slot.field_75222_d < ObsidianMenu.PLAYER_START
                && !slot.func_75216_d()) func_238652_a_(stack, new TranslationTextComponent(
                "gui.sidplusobsidian.upgrade_slot_hint"
        ), mouseX, mouseY);
        else if (mouseX >= field_147003_i && mouseX < field_147003_i + ObsidianMenu.CHEST_LEFT
                && mouseY >= field_147009_r + MULTIPLIER_Y - 2
                && mouseY < field_147009_r + MULTIPLIER_Y + 9) func_238652_a_(
                stack, new TranslationTextComponent(
                        "gui.sidplusobsidian.multiplier",
                        capacityMultiplier()
                ), mouseX, mouseY
        );
    }
}

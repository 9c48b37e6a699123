// Stand-in for Minecraft 1.16.5's ContainerScreen: centres the image, finds the hovered slot,
// draws the labels and the hovered slot's tooltip (items themselves draw nothing).
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_238742_p_ = 8;
    protected int field_238743_q_ = 6;
    protected int field_238744_r_ = 8;
    protected int field_238745_s_ = field_147000_g - 94;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected final ITextComponent field_213128_w;
    protected Slot field_147006_u;
    protected int field_147003_i;
    protected int field_147009_r;

    public ContainerScreen(T menu, PlayerInventory inventory, ITextComponent title) {
        super(title);
        field_147002_h = menu;
        field_213127_e = inventory;
        field_213128_w = new TranslationTextComponent("container.inventory");
    }

    @Override
    protected void func_231160_c_() {
        field_147003_i = (field_230708_k_ - field_146999_f) / 2;
        field_147009_r = (field_230709_l_ - field_147000_g) / 2;
    }

    public T func_212873_a_() {
        return field_147002_h;
    }

    protected abstract void func_230450_a_(MatrixStack stack, float partialTicks, int mouseX, int mouseY);

    protected void func_230451_b_(MatrixStack stack, int mouseX, int mouseY) {
        field_230712_o_.func_243248_b(stack, field_230704_d_, field_238742_p_, field_238743_q_, 4210752);
        field_230712_o_.func_243248_b(stack, field_213128_w, field_238744_r_, field_238745_s_, 4210752);
    }

    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(stack, partialTicks, mouseX, mouseY);
        field_147006_u = null;
        // Draws no slot items, highlights or held stack here; the game draws them between the
        // background and the labels.
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = mouseX - field_147003_i;
            int y = mouseY - field_147009_r;
            // Counts disabled slots too; the game hovers only enabled ones.
            if (x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17) field_147006_u = slot;
        }
        stack.func_227860_a_();
        stack.func_227861_a_(field_147003_i, field_147009_r, 0);
        func_230451_b_(stack, mouseX, mouseY);
        stack.func_227865_b_();
    }

    protected void func_230459_a_(MatrixStack stack, int mouseX, int mouseY) {
        if (field_230706_i_.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && field_147006_u != null && field_147006_u.func_75216_d())
            func_230457_a_(stack, field_147006_u.func_75211_c(), mouseX, mouseY);
    }
}

// Stand-in for Minecraft 1.16.5's Screen: its title, size, game and font, and tooltips drawn as text.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    protected Screen(ITextComponent title) {
        field_230704_d_ = title;
    }

    public ITextComponent func_231171_q_() {
        return field_230704_d_;
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    public void func_230446_a_(MatrixStack stack) {
    }

    public List<ITextComponent> func_231151_a_(ItemStack stack) {
        // Only the display name here; the game lists the item's full tooltip.
        return Collections.singletonList(stack.func_200301_q());
    }

    protected void func_230457_a_(MatrixStack stack, ItemStack item, int x, int y) {
        func_243308_b(stack, func_231151_a_(item), x, y);
    }

    public void func_238652_a_(MatrixStack stack, ITextComponent text, int x, int y) {
        func_243308_b(stack, Collections.singletonList(text), x, y);
    }

    public void func_243308_b(MatrixStack stack, List<ITextComponent> lines, int x, int y) {
        // Draws every line at one spot, with no box or screen clamping, unlike the game's stacked
        // tooltip.
        for (ITextComponent line : lines) field_230712_o_.func_243248_b(stack, line, x + 12, y - 12, 0xFFFFFF);
    }
}

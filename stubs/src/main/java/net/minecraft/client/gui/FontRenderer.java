// Stand-in for Minecraft 1.16.5's FontRenderer: measures text at 6 pixels a character and records
// what is drawn, draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    /** Stand-in record: each text drawn since the last clear, in order. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_238421_b_(MatrixStack stack, String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }

    public int func_243248_b(MatrixStack stack, ITextComponent text, float x, float y, int color) {
        return func_238421_b_(stack, text.getString(), x, y, color);
    }

    public int func_228079_a_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, IRenderTypeBuffer buffer, boolean seeThrough, int background, int light) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }
}

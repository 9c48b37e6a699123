// Stand-in for Minecraft 1.16.5's AbstractGui: blits do nothing; fills are recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGui {
    /** Stand-in record: each fill as {x1, y1, x2, y2, color} in screen pixels. */
    public static final List<int[]> FILLS = new ArrayList<>();

    public static void func_238467_a_(MatrixStack stack, int x1, int y1, int x2, int y2, int color) {
        float x = stack.func_227866_c_().func_227870_a_().x;
        float y = stack.func_227866_c_().func_227870_a_().y;
        FILLS.add(new int[] {(int) x + x1, (int) y + y1, (int) x + x2, (int) y + y2, color});
    }

    public static void func_238463_a_(MatrixStack stack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }
}

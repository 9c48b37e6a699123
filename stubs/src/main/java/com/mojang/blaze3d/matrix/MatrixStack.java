// Stand-in for Minecraft 1.16.5's MatrixStack: a stack of poses (scale and translation only).
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;

public class MatrixStack {
    private final Deque<Entry> poses = new ArrayDeque<>();

    public MatrixStack() {
        poses.add(new Entry(new Matrix4f()));
    }

    public void func_227860_a_() {
        poses.addLast(new Entry(new Matrix4f(func_227866_c_().pose)));
    }

    public void func_227865_b_() {
        poses.removeLast();
    }

    public void func_227861_a_(double x, double y, double z) {
        Matrix4f pose = func_227866_c_().pose;
        pose.x += pose.scaleX * x;
        pose.y += pose.scaleY * y;
        pose.z += pose.scaleZ * z;
    }

    public void func_227862_a_(float x, float y, float z) {
        Matrix4f pose = func_227866_c_().pose;
        pose.scaleX *= x;
        pose.scaleY *= y;
        pose.scaleZ *= z;
    }

    public Entry func_227866_c_() {
        return poses.getLast();
    }

    /**
     * Each entry holds only a pose here; Minecraft's entries also carry a normal matrix that
     * scaling updates.
     */
    public static final class Entry {
        private final Matrix4f pose;

        Entry(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f func_227870_a_() {
            return pose;
        }
    }
}

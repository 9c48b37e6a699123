// Stand-in for Minecraft 1.16.5's Matrix4f, kept as a scale and a translation.
package net.minecraft.util.math.vector;

public final class Matrix4f {
    public float scaleX = 1, scaleY = 1, scaleZ = 1;
    public float x, y, z;

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        scaleX = other.scaleX;
        scaleY = other.scaleY;
        scaleZ = other.scaleZ;
        x = other.x;
        y = other.y;
        z = other.z;
    }
}

// Stand-in for Minecraft 1.16.5's Entity: its world and position.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    private double x, y, z;

    protected Entity(World world) {
        field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        // Stores only the coordinates; the game also moves the bounding box.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public double func_70092_e(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}

// Stand-in for Forge 36's Capability: a key for one kind of interface a tile entity offers.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

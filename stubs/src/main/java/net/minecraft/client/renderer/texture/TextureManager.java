// Stand-in for Minecraft 1.16.5's TextureManager: remembers the bound texture, loads none.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
    }

    public ResourceLocation getBound() {
        return bound;
    }
}

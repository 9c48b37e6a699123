// Stand-in for Minecraft 1.16.5's Minecraft (the client game): its player, world, open screen,
// font and textures, in a 480 x 300 scaled window.
package net.minecraft.client;

import java.util.UUID;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;
    public final World field_71441_e = new World(true);
    public final ClientPlayerEntity field_71439_g;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    public Screen field_71462_r;

    public Minecraft(UUID playerId) {
        field_71439_g = new ClientPlayerEntity(field_71441_e, playerId);
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        // Uses a fixed 480 by 300 and skips the old screen's close call, where the game uses the
        // window's scaled size.
        if (screen != null) screen.func_231158_b_(this, 480, 300);
    }
}

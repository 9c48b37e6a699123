// Stand-in for Minecraft 1.16.5's BufferBuilder (draws nothing).
package net.minecraft.client.renderer;

public class BufferBuilder {
}

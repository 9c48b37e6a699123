// Stand-in for Minecraft 1.16.5's PacketBuffer: the extra data of a menu opening (none is sent).
package net.minecraft.network;

public class PacketBuffer {
}

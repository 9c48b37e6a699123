// Stand-in for Minecraft 1.16.5's ClientPlayerEntity: the player as the client sees it.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(World world, UUID uuid) {
        super(world, uuid);
    }
}

// Stand-in for Minecraft 1.16.5's PlayerInteractionManager: a player breaking a block, asking
// Forge's BreakEvent first.
package net.minecraft.server.management;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
    private final ServerPlayerEntity player;

    public PlayerInteractionManager(ServerPlayerEntity player) {
        this.player = player;
    }

    public boolean func_180237_b(BlockPos pos) {
        BlockState state = player.field_70170_p.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.field_70170_p, pos, state, player))) return false;
        // Removes the block with no drops, tool or game-mode checks, unlike Minecraft.
        return player.field_70170_p.func_217377_a(pos, false);
    }
}

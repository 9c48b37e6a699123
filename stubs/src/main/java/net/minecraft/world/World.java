// Stand-in for Minecraft 1.16.5's World: block states, tile entities, players and other entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final List<PlayerEntity> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(boolean clientSide) {
        field_72995_K = clientSide;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        return players;
    }

    public Iterable<Entity> func_241136_z_() {
        return entities;
    }

    public boolean func_217376_c(Entity entity) {
        if (entity instanceof PlayerEntity) players.add((PlayerEntity) entity);
        else entities.add(entity);
        return true;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tile.func_226984_a_(this, pos);
        tiles.put(pos, tile);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) tile.func_145843_s();
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        // Sends no neighbour updates and skips the new block's placement callback, unlike
        // Minecraft.
        old.func_177230_c().func_196243_a(old, this, pos, state, false);
        if (state.func_177230_c().hasTileEntity(state) && old.func_177230_c() != state.func_177230_c())
            func_175690_a(pos, state.func_177230_c().createTileEntity(state, this));
        return true;
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        // Always air, unlike Minecraft, which leaves the block's fluid in place.
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }
}

// Stand-in for Minecraft 1.16.5's PlayerEntity: inventory, open menu, abilities, dropped items
// and the status messages it was shown.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends Entity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public Container field_71070_bA;
    /** Stand-in state: whether the player is in spectator mode. */
    public boolean spectator;
    /** Stand-in state: the messages displayClientMessage showed, newest last. */
    public final List<ITextComponent> shownMessages = new ArrayList<>();
    private final UUID uuid;

    protected PlayerEntity(World world, UUID uuid) {
        super(world);
        this.uuid = uuid;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.func_70301_a(40);
    }

    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // Places the stack at the player's feet with no motion or pickup delay; the game's drop
        // starts near eye height.
        ItemEntity entity = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
        field_70170_p.func_217376_c(entity);
        return entity;
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        shownMessages.add(message);
    }

    public OptionalInt func_213829_a(INamedContainerProvider provider) {
        return OptionalInt.empty();
    }

    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        // Leaves no menu open, where the game falls back to the player's own inventory menu.
        field_71070_bA = null;
    }
}

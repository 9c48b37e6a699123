// Stand-in for Minecraft 1.16.5's ServerPlayerEntity: opens menus and sends their contents, tracked
// ints and the cursor stack through its connection, when it has one.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity implements IContainerListener {
    public ServerPlayNetHandler field_71135_a;
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager(this);
    private int containerCounter;

    public ServerPlayerEntity(World world, UUID uuid) {
        super(world, uuid);
    }

    @Override
    public OptionalInt func_213829_a(INamedContainerProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (field_71070_bA != null) func_71053_j();
        containerCounter = containerCounter % 100 + 1;
        Container menu = provider.createMenu(containerCounter, field_71071_by, this);
        if (menu == null) return OptionalInt.empty();
        if (field_71135_a != null) field_71135_a.openScreen(menu.func_216957_a(), containerCounter, provider.func_145748_c_());
        menu.func_75132_a(this);
        field_71070_bA = menu;
        return OptionalInt.of(containerCounter);
    }

    public void func_71110_a(Container menu, NonNullList<ItemStack> items) {
        if (field_71135_a == null) return;
        // Calls setSlot once per slot here; the game sends the whole list in one window items
        // packet, then the cursor stack.
        for (int slot = 0; slot < items.size(); ++slot) field_71135_a.setSlot(menu.field_75152_c, slot, items.get(slot));
        func_71113_k();
    }

    public void func_71111_a(Container menu, int slot, ItemStack stack) {
        // Passes on every slot change; the game skips crafting result slots and sends nothing for
        // them.
        if (field_71135_a != null) field_71135_a.setSlot(menu.field_75152_c, slot, stack);
    }

    public void func_71112_a(Container menu, int id, int value) {
        if (field_71135_a != null) field_71135_a.setData(menu.field_75152_c, id, value);
    }

    public void func_71113_k() {
        if (field_71135_a != null) field_71135_a.setSlot(-1, -1, field_71071_by.func_70445_o());
    }
}

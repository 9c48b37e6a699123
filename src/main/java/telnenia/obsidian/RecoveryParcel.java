/*
 * Defines an item that carries one large stack as NBT. pack stores a one-item sample and the true
 * count under the Recovery tag, and remaining and sample read them back. withdraw runs when the
 * item is used on the server, moves up to one stack's worth into the player's inventory, and then
 * shrinks or rewrites the parcel. register must run before pack or withdraw, because both rely on
 * the static instance it sets.
 */
package telnenia.obsidian;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ObsidianStacks.ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RecoveryParcel extends Item {
    /**
     * Set by register; pack builds every parcel from it, and withdraw rejects any stack whose item
     * is not this instance.
     */
    private static RecoveryParcel item;

    public RecoveryParcel() {
        super(new Properties().func_200917_a(1));
    }

    @SubscribeEvent
    public static void register(RegistryEvent.Register<Item> event) {
        item = new RecoveryParcel();
        event.getRegistry().register(item.setRegistryName(ObsidianStacks.ID, "recovery_parcel"));
    }

    public static ItemStack pack(ItemStack stack) {
        ItemStack parcel = new ItemStack(item);
        CompoundNBT nbt = parcel.func_190925_c("Recovery");
        // Only a one-item copy is serialised; the real amount is kept separately as an int under
        // Count.
        nbt.func_218657_a("Item", ChestStore.size(stack, 1).func_77955_b(new CompoundNBT()));
        nbt.func_74768_a("Count", stack.func_190916_E());
        return parcel;
    }

    public static int remaining(ItemStack stack) {
        CompoundNBT nbt = stack.func_179543_a("Recovery");
        // A missing tag or an empty stack yields 0, which withdraw treats as nothing to take.
        return nbt == null || stack.func_190926_b() ? 0 : nbt.func_74762_e("Count");
    }

    public static ItemStack sample(ItemStack stack) {
        CompoundNBT nbt = stack.func_179543_a("Recovery");
        return nbt == null ? ItemStack.field_190927_a : ItemStack.func_199557_a(nbt.func_74775_l("Item"));
    }

    // Moves at most one full stack out of the parcel into the player's main inventory,
    // topping up matching stacks first and then using the first empty slot.
    public static boolean withdraw(ItemStack parcel, PlayerEntity player) {
        int count = remaining(parcel);
        ItemStack sample = sample(parcel);
        if (parcel.func_77973_b() != item || count <= 0 || sample.func_190926_b()) return false;
        // At most one full stack per call: 150 remaining with a limit of 64 gives wanted 64.
        int wanted = Math.min(count, sample.func_77976_d());
        int left = wanted;
        for (int i = 0; i < 36 && left > 0; i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && ChestStore.same(stack, sample)) {
                // Max(0, ...) keeps fit from going negative when a slot already holds more than
                // the limit.
                int fit = Math.min(left, Math.max(0, sample.func_77976_d() - stack.func_190916_E()));
                if (fit > 0) {
                    stack.func_190917_f(fit);
                    left -= fit;
                }
            }
        }
        // Whatever did not fit on top of existing stacks goes into the first empty slot as one
        // stack; setting left to 0 ends the loop.
        for (int i = 0; i < 36 && left > 0; i++) {
            if (player.field_71071_by.func_70301_a(i).func_190926_b()) {
                player.field_71071_by.func_70299_a(i, ChestStore.size(sample, left));
                left = 0;
            }
        }
        // Nothing was placed, so the parcel is left exactly as it was.
        if (wanted == left) return false;
        // Example: count 150 with wanted 64 and left 0 stores 86 back. Count 40 placed in full
        // gives 0, and the parcel is shrunk instead.
        int remaining = count - wanted + left;
        if (remaining == 0) parcel.func_190918_g(1);
        else parcel.func_190925_c("Recovery").func_74768_a("Count", remaining);
        player.field_71071_by.func_70296_d();
        return true;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Only the server moves items; the client just returns the result for the hand.
        if (!world.field_72995_K) withdraw(stack, player);
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        ItemStack sample = sample(stack);
        // A filled parcel names its sample and remaining count through the translation key;
        // otherwise the default name is used.
        return sample.func_190926_b() ? super.func_200295_i(stack)
                : new TranslationTextComponent("item.sidplusobsidian.recovery_parcel.filled", sample.func_200301_q(), remaining(stack));
    }
}

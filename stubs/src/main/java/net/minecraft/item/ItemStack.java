// Stand-in for Minecraft 1.16.5's ItemStack: an item, a count and a tag, saved with a byte Count.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack.func_190926_b() ? field_190927_a : stack;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(count + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        // Damage is not considered here; the game's stack also returns false when its item is
        // damaged.
        return func_77976_d() > 1;
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    public void func_77982_d(CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_190925_c(String key) {
        if (tag == null) tag = new CompoundNBT();
        if (!tag.func_150297_b(key, 10)) tag.func_218657_a(key, new CompoundNBT());
        return tag.func_74775_l(key);
    }

    public CompoundNBT func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    public ITextComponent func_200301_q() {
        // Ignores a custom name; the game's stack first returns the JSON text stored under
        // display.Name when present.
        return func_77973_b().func_200295_i(this);
    }

    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    public static boolean func_179545_c(ItemStack left, ItemStack right) {
        return left.func_77973_b() == right.func_77973_b();
    }

    public static boolean func_77970_a(ItemStack left, ItemStack right) {
        return Objects.equals(left.tag, right.tag);
    }

    public static boolean func_77989_b(ItemStack left, ItemStack right) {
        if (left.func_190926_b() && right.func_190926_b()) return true;
        return left.func_190916_E() == right.func_190916_E() && func_179545_c(left, right) && func_77970_a(left, right);
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}

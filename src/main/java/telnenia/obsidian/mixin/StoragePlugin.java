/*
 * Mixin config plugin that makes every Iron Chests obsidian chest tile a StorageTile: before the
 * mixins apply, the tile class is re-parented onto StorageTile, whose constructor mirrors the
 * base chest's, and its calls to the base class's constructor and methods go to StorageTile.
 */
package telnenia.obsidian.mixin;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class StoragePlugin implements IMixinConfigPlugin {
    private static final String TILE = "com.progwml6.ironchest.common.block.tileentity.ObsidianChestTileEntity";
    private static final String BASE = "com/progwml6/ironchest/common/block/tileentity/GenericIronChestTileEntity";
    private static final String STORAGE = "telnenia/obsidian/StorageTile";

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        if (!TILE.equals(targetClassName) || !BASE.equals(targetClass.superName)) return;
        targetClass.superName = STORAGE;
        for (MethodNode method : targetClass.methods) {
            for (AbstractInsnNode insn : method.instructions) {
                if (insn.getOpcode() == Opcodes.INVOKESPECIAL && BASE.equals(((MethodInsnNode) insn).owner)) {
                    ((MethodInsnNode) insn).owner = STORAGE;
                }
            }
        }
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}

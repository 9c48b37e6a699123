// Stand-in for Minecraft 1.16.5's ActionResultType.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL;

    public static ActionResultType func_233537_a_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}

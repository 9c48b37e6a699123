// Stand-in for Minecraft 1.16.5's ITextComponent.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    Style func_150256_b();

    String func_150261_e();

    List<ITextComponent> func_150253_a();

    default String getString() {
        StringBuilder text = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : func_150253_a()) text.append(sibling.getString());
        return text.toString();
    }
}

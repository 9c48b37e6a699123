// Stand-in for Minecraft 1.16.5's StringTextComponent: literal text.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String func_150265_g() {
        return text;
    }

    public String func_150261_e() {
        return text;
    }
}

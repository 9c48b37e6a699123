// Stand-in for Minecraft 1.16.5's TextComponent: siblings and a style.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.field_240709_b_;

    public Style func_150256_b() {
        return style;
    }

    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    public IFormattableTextComponent func_230530_a_(Style style) {
        this.style = style;
        return this;
    }

    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        // Gives the plain text, unlike Minecraft's debug form listing siblings and style.
        return getString();
    }
}

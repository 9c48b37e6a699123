// Stand-in for Minecraft 1.16.5's Style, with only the bold flag.
package net.minecraft.util.text;

public class Style {
    public static final Style field_240709_b_ = new Style(null);
    private final Boolean bold;

    private Style(Boolean bold) {
        this.bold = bold;
    }

    public boolean func_150223_b() {
        return bold == Boolean.TRUE;
    }

    public Style func_240713_a_(Boolean bold) {
        return new Style(bold);
    }
}

/*
 * Checks LocaleText.rewriteLiteral with an allowed sibling and with a sibling whose text is not
 * allowed.
 */
package telnenia.locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;

import org.junit.jupiter.api.Test;

class LocaleTextTest {
    @Test
    void rewritesAllowedSiblingKeepingParentStyle() {
        Style bold = Style.field_240709_b_.func_240713_a_(true);
        ITextComponent in = new StringTextComponent("> ").func_230530_a_(bold).func_230529_a_(new StringTextComponent("Add Fuel"));

        ITextComponent out = LocaleText.rewriteLiteral(in);

        // A rewrite yields a new component, yet the parent's Style instance is reused rather than
        // rebuilt, and the unchanged "> " prefix stays in front.
        assertNotSame(in, out);
        assertSame(bold, out.func_150256_b());
        assertEquals("> Brennstoff nachfüllen", out.getString());
    }

    @Test
    void returnsSameComponentWhenNothingIsAllowed() {
        // Matching is exact: "Add Fuel!" with its trailing "!" is not allowed, so the input itself
        // comes back.
        ITextComponent in = new StringTextComponent("hello").func_230529_a_(new StringTextComponent("Add Fuel!"));
        assertSame(in, LocaleText.rewriteLiteral(in));
    }
}

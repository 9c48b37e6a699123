/*
 * Translates chat text only when a literal string is in AllowedText.VALUES, walking a string
 * component and its siblings recursively and rebuilding a component only when it or a descendant
 * changed, so callers can detect no change by reference.
 */
package telnenia.locale;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;

public final class LocaleText
{
    private LocaleText()
    {
        
    }
    
    public static String translate(String message)
    {
        if (!AllowedText.VALUES.contains(message)) return message;
        return LanguageMap.func_74808_a().func_230503_a_(message);
    }
    
    /**
     * Translate allowed literal strings in a string component and its siblings
     * @return new rewritten component, or original if no rewrites needed
     */
    public static ITextComponent rewriteLiteral(ITextComponent in)
    {
        // Non-string components are returned as they are, together with their siblings, so descent
        // stops at them.
        if (!(in instanceof StringTextComponent)) return in;
        
        
        String original = ((StringTextComponent)in).func_150265_g();
        String translated = translate(original);
        
        boolean rewritten = !original.equals(translated);
        
        List<ITextComponent> siblings = new ArrayList<>();
        for (ITextComponent child : in.func_150253_a())
        {
            ITextComponent rewrittenChild = rewriteLiteral(child);
            siblings.add(rewrittenChild);
            
            // One changed child is enough to rebuild this parent, even when its own text stayed
            // the same.
            rewritten |= rewrittenChild != child;
        }
        
        if (!rewritten)
            return in;
        
        
        // The rebuilt component takes the original's style and appends the already rewritten
        // siblings in their original order.
        IFormattableTextComponent rebuilt = new StringTextComponent(translated).func_230530_a_(in.func_150256_b());
        for (ITextComponent child : siblings)
            rebuilt.func_230529_a_(child);
        
        return rebuilt;
    }
    
}

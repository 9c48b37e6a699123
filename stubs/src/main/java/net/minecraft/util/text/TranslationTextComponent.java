// Stand-in for Minecraft 1.16.5's TranslationTextComponent: a key formatted through the language map.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_200142_k() {
        return args;
    }

    public String func_150261_e() {
        Matcher matcher = FORMAT.matcher(LanguageMap.func_74808_a().func_230503_a_(key));
        StringBuffer out = new StringBuffer();
        int next = 0;
        while (matcher.find()) {
            String replacement = "%";
            // Any letter takes an argument here; Minecraft allows only s.
            if (!matcher.group(2).equals("%")) {
                int index = matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1;
                // Missing arguments give empty text; Minecraft raises a format error.
                Object arg = index < args.length ? args[index] : "";
                replacement = arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        return matcher.appendTail(out).toString();
    }
}

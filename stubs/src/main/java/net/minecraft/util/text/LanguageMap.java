// Stand-in for Minecraft 1.16.5's LanguageMap: every assets/*/lang/en_us.json on the class path,
// as the resource packs give them.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.ClassPath;

public class LanguageMap {
    private static LanguageMap instance;
    private final Map<String, String> entries = new HashMap<>();

    /**
     * Only en_us, from all namespaces; Minecraft's follows the chosen language.
     */
    public static synchronized LanguageMap func_74808_a() {
        if (instance == null) {
            instance = new LanguageMap();
            for (String name : ClassPath.names())
                if (name.matches("assets/[^/]+/lang/en_us\\.json")) instance.read(name);
        }
        return instance;
    }

    private void read(String name) {
        for (InputStream in : ClassPath.open(name)) {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                // Values are kept as written; Minecraft turns %d and %f codes into %s.
                for (Map.Entry<String, JsonElement> entry : json.entrySet())
                    entries.put(entry.getKey(), entry.getValue().getAsString());
            } catch (Exception e) {
                throw new IllegalStateException("Bad language file " + name, e);
            }
        }
    }

    public String func_230503_a_(String key) {
        return entries.getOrDefault(key, key);
    }

    public boolean func_230506_b_(String key) {
        return entries.containsKey(key);
    }
}

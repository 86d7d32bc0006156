// Stand-in: Minecraft's Language: en_us.json of the mod named in META-INF/mods.toml.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> strings;

    private Language() {
        try (InputStream toml = Language.class.getResourceAsStream("/META-INF/mods.toml")) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(toml.readAllBytes(), StandardCharsets.UTF_8));
            modId.find();
            InputStream lang = Language.class.getResourceAsStream("/assets/" + modId.group(1) + "/lang/en_us.json");
            strings = new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}

// Stand-in: Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static Component translatable(String key, Object... args) {
        return () -> String.format(Language.getInstance().getOrDefault(key), Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray());
    }
}

// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key, Object[] args)
{
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static Component translatable(String key, Object... args)
    {
        return new Component(key, args);
    }

    public String getString()
    {
        // Translations come only from the static TRANSLATIONS map.
        return String.format(TRANSLATIONS.getOrDefault(key, key), args);
    }

    @Override
    public String toString()
    {
        return getString();
    }
}

// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.world.item.Item;

public class BuiltInRegistries
{
    public static final BuiltInRegistries ITEM = new BuiltInRegistries();

    /**
     * Minecraft returns a ResourceLocation.
     */
    public String getKey(Item item)
    {
        return item.id();
    }
}

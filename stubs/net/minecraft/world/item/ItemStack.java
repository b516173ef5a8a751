// Minecraft stand-in: an item and its custom name, with no other components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ItemAbility;

public record ItemStack(Item item, String name)
{
    public static final ItemStack EMPTY = new ItemStack(new Item("minecraft:air"), null);

    public Item getItem()
    {
        return item;
    }

    public Component getHoverName()
    {
        return Component.translatable(name == null ? item.id() : name);
    }

    /**
     * Always null, unlike Minecraft.
     */
    public <T> T get(DataComponentType<T> type)
    {
        return null;
    }

    /**
     * Judged by item id, unlike NeoForge.
     */
    public boolean canPerformAction(ItemAbility ability)
    {
        return item.id().matches(".*[:_]" + ability.name().replace("_dig", ""));
    }
}

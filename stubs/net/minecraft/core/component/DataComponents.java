// Minecraft stand-in.
package net.minecraft.core.component;

public class DataComponents
{
    /**
     * Minecraft types this ItemEnchantments.
     */
    public static final DataComponentType<Object> ENCHANTMENTS = new DataComponentType<>();
    public static final DataComponentType<Integer> REPAIR_COST = new DataComponentType<>();
}

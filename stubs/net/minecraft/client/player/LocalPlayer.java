// Minecraft stand-in.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer
{
    public ItemStack mainHandItem = ItemStack.EMPTY;

    public ItemStack getMainHandItem()
    {
        return mainHandItem;
    }

    /**
     * Prints to stdout, ignoring actionBar.
     */
    public void displayClientMessage(Component message, boolean actionBar)
    {
        System.out.println(message.getString());
    }
}

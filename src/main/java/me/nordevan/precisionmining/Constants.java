/*
 * Holds client-wide constants and small accessors for the game instance, the main-hand stack and
 * translated text.
 */
package me.nordevan.precisionmining;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class Constants
{
    /**
     * Limits how many tool hashes BehaviourUtil keeps before it evicts the oldest.
     */
    public static final int MAX_CLIENT_TRACKED_ITEMS = 1000;
    /**
     * Bound to P by default; both strings are translation keys.
     */
    public static final KeyMapping TOGGLE_PRECISION_MODE_KEYBIND = new KeyMapping("key.precisionmining.toggle", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_P, "key.categories.precisionmining");

    public static Minecraft mc()
    {
        return Minecraft.getInstance();
    }

    public static ItemStack heldItem()
    {
        // Returns EMPTY instead of null before a player exists, so callers can hash or test the
        // stack without a null check.
        if (mc().player == null)
            return ItemStack.EMPTY;
        return mc().player.getMainHandItem();
    }

    public static Component translatableComponent(String key, Object... args)
    {
        return Component.translatable(key, args);
    }
}

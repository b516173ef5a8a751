// Minecraft stand-in.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class Options
{
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.KEYSYM, -1, "key.categories.gameplay");
    /**
     * An array in Minecraft.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}

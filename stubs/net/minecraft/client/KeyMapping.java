// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping
{
    public final int key;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category)
    {
        this.key = key;
    }

    public boolean isDown()
    {
        return down;
    }

    public void setDown(boolean down)
    {
        // Counts a click here; Minecraft's setDown does not.
        if (down && !this.down)
            clicks++;
        this.down = down;
    }

    public boolean consumeClick()
    {
        if (clicks == 0)
            return false;
        clicks--;
        return true;
    }
}

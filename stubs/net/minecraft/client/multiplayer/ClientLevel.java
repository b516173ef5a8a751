// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class ClientLevel
{
    final Set<BlockPos> air = new HashSet<>();

    /**
     * Empty only after breaking.
     */
    public boolean isEmptyBlock(BlockPos pos)
    {
        return air.contains(pos);
    }
}

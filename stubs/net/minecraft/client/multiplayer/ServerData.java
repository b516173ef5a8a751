// Minecraft stand-in.
package net.minecraft.client.multiplayer;

public class ServerData
{
    public final String ip;

    public ServerData(String ip)
    {
        this.ip = ip;
    }
}

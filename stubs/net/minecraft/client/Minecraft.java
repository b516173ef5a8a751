// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft
{
    /**
     * Built when the class loads, with every field but options left null; the game instead creates
     * its one instance at startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public IntegratedServer singleplayerServer;
    public ServerData currentServer;

    public static Minecraft getInstance()
    {
        return INSTANCE;
    }

    public boolean isLocalServer()
    {
        return singleplayerServer != null;
    }

    public IntegratedServer getSingleplayerServer()
    {
        return singleplayerServer;
    }

    public ServerData getCurrentServer()
    {
        return currentServer;
    }
}

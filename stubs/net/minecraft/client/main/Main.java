// Stand-in game: loads the mod as NeoForge would, then plays a client tick per input line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.Gson;

import me.nordevan.precisionmining.PrecisionMining;
import me.nordevan.precisionmining.mixin.client.PlayerControllerMixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main
{
    private static final Minecraft MC = Minecraft.getInstance();

    /**
     * Reads commands from standard input, one client tick each, unlike Minecraft's Main, which
     * launches the game client.
     */
    public static void main(String[] args)
    {
        start();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::tick);
    }

    /**
     * Builds the mod and posts key registration directly, where NeoForge would load the mod and
     * fire the event itself.
     */
    public static void start()
    {
        Component.TRANSLATIONS.putAll(new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/assets/precisionmining/lang/en_us.json")), Map.class));
        var modBus = BusBuilder.builder().build();
        new PrecisionMining(modBus);
        modBus.post(new RegisterKeyMappingsEvent(MC.options));
    }

    public static void tick(String line)
    {
        try {
            play(line.trim().split("\\s+"));
        } catch (RuntimeException e) {
            System.out.println("unknown, or not in a world: " + line);
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    private static void play(String[] words)
    {
        switch (words[0])
        {
            case "join" -> {
                MC.singleplayerServer = words[1].equals("world") ? new IntegratedServer(Path.of(words[2])) : null;
                MC.currentServer = MC.isLocalServer() ? null : new ServerData(words[2]);
                MC.player = new LocalPlayer();
                MC.level = new ClientLevel();
                MC.gameMode = new MultiPlayerGameMode(new PlayerControllerMixin());
            }
            case "leave" -> MC.player = null;
            case "hold" -> MC.player.mainHandItem = new ItemStack(new Item(words[1]), words.length > 2 ? words[2] : null);
            case "press" -> {
                for (var key : MC.options.keyMappings)
                    if (key.key == Character.toUpperCase(words[1].charAt(0)))
                    {
                        key.setDown(true);
                        key.setDown(false);
                    }
            }
            case "attack" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                boolean broke = MC.options.keyAttack.isDown() ? MC.gameMode.continueDestroyBlock(pos, Direction.UP) : MC.gameMode.startDestroyBlock(pos, Direction.UP);
                MC.options.keyAttack.setDown(true);
                System.out.println(pos + (broke ? " broke" : " not broken"));
            }
            case "release" -> MC.options.keyAttack.setDown(false);
            default -> throw new IllegalArgumentException();
        }
    }
}

/*
 * Plays the game's Main with text commands, one client tick per command, and checks the printed
 * lines and saved files against the mod's rules. The game is started once, so all tests share one
 * client. Each test therefore begins by joining a fresh temporary world, with the attack key up
 * and an iron pickaxe in hand. Toggle state is kept per held item and custom name. It is stored in
 * a file inside the world folder or, for a server, under config.
 */
package me.nordevan.precisionmining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrecisionMiningTest
{
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static final String HOLD = "hold minecraft:iron_pickaxe";

    @BeforeAll
    static void start()
    {
        System.setOut(new PrintStream(OUT, true));
        Main.start();
    }

    private static String play(String... lines)
    {
        OUT.reset();
        for (String line : lines)
            Main.tick(line);
        // Drops the position printed before each result, so "BlockPos[x=0, y=0, z=0] broke"
        // becomes "broke".
        return OUT.toString().replaceAll("BlockPos.*] ", "");
    }

    private static Path joinNewWorld() throws IOException
    {
        Path world = Files.createTempDirectory("world");
        // Sends release first, since attack may still be held from an earlier test.
        play("release", "join world " + world, HOLD);
        return world;
    }

    @Test
    void startRegistersTheToggleKey()
    {
        assertTrue(Minecraft.getInstance().options.keyMappings.contains(Constants.TOGGLE_PRECISION_MODE_KEYBIND));
    }

    @Test
    void toggleSavesAndTellsForToolsOnly() throws IOException
    {
        Path world = joinNewWorld();
        assertEquals("Precision mode on for minecraft:iron_pickaxe\n", play("press P"));
        assertEquals(4, Files.size(world.resolve("precision_mode_tools.prsm")));
        // A stick is not a tool, and a rejoined player holds nothing, so neither press prints
        // anything.
        assertEquals("", play("hold minecraft:stick", "press P", "join world " + world, "press P"));
    }

    @Test
    void oneBlockPerHoldWithTheModeOn() throws IOException
    {
        joinNewWorld();
        assertEquals("broke\nbroke\n", play("attack 0 0 0", "attack 0 0 1", "release"));
        play("press P");
        // With the mode on, the second block of a hold stays, and 0 0 3 breaks once the key is
        // released and pressed again.
        assertEquals("broke\nnot broken\nbroke\n", play("attack 0 0 2", "attack 0 0 3", "release", "attack 0 0 3"));
    }

    @Test
    void settingsBelongToTheWorldOrServer() throws IOException
    {
        Path world = joinNewWorld();
        play("press P");
        joinNewWorld();
        assertEquals("broke\nbroke\n", play("attack 0 0 0", "attack 0 0 1", "release", "leave"));
        assertEquals("broke\nnot broken\n", play("join world " + world, HOLD, "attack 0 0 0", "attack 0 0 1"));

        Path serverFile = Path.of("config/precisionmining/play.example.org.prsm");
        Files.deleteIfExists(serverFile);
        play("join server play.example.org", HOLD, "press P");
        assertEquals(4, Files.size(serverFile));
    }

    @Test
    void toolFileRules() throws IOException
    {
        Path world = joinNewWorld();
        Path file = world.resolve("precision_mode_tools.prsm");
        play("press P", "leave");
        // Three extra bytes after the saved entry still leave it read as on, so this press turns
        // it off.
        Files.write(file, new byte[3], StandardOpenOption.APPEND);
        assertEquals("Precision mode off for minecraft:iron_pickaxe\n", play("join world " + world, HOLD, "press P"));

        assertEquals("Precision mode on for A\nPrecision mode on for B\nPrecision mode off for A\n",
            play(HOLD + " A", "press P", HOLD + " B", "press P", HOLD + " A", "press P"));

        // Fills the tracked-item cap with new names; after that, B's earlier entry no longer
        // counts, so its next press reads on.
        for (int i = 0; i < Constants.MAX_CLIENT_TRACKED_ITEMS; i++)
            play(HOLD + " " + i, "press P");
        assertEquals(4000, Files.size(file));
        assertEquals("Precision mode on for B\n", play(HOLD + " B", "press P"));
    }
}

/*
 * Keeps a client-side set of item fingerprints for which precision mode is on, and stores it per
 * world or per server as a flat file of big-endian ints. loadToolConfigurations must run before
 * isPrecisionModeEnabled or togglePrecisionModeEnabled, because both read the set and it stays
 * null until then. Toggling changes only memory. saveToolConfigurations writes the whole set back
 * to the path chosen for the current world or server connection. Tools are matched by a hash of
 * their id, name, enchantments and repair cost rather than by stack identity.
 */
package me.nordevan.precisionmining;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

@OnlyIn(Dist.CLIENT)
public class BehaviourUtil
{
    /**
     * Null means not yet loaded; once loaded it holds hashItem values in insertion order.
     */
    private static Set<Integer> TOOLS_PRECISION_MODE = null;

    public static boolean isToolConfigurationLoaded()
    {
        return TOOLS_PRECISION_MODE != null;
    }

    public static void loadToolConfigurations()
    {
        Path file = getToolModeFile();

        // Insertion-ordered set capped at MAX_CLIENT_TRACKED_ITEMS, so adding the 1001st hash
        // drops the oldest one; each load also starts from a fresh empty set instead of merging
        // into the previous one.
        TOOLS_PRECISION_MODE = Collections.newSetFromMap(new LinkedHashMap<Integer, Boolean>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > Constants.MAX_CLIENT_TRACKED_ITEMS;
            }
        });

        if(Files.exists(file))
            try {
                // Each 4 bytes form one hash, so a 12-byte file yields 3 entries; leftover bytes
                // short of a full int are ignored by asIntBuffer.
                IntBuffer intBuffer = ByteBuffer.wrap(Files.readAllBytes(file)).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
                while (intBuffer.hasRemaining())
                    TOOLS_PRECISION_MODE.add(intBuffer.get());
            } catch (IOException e) {
                // Read errors are rethrown unchecked, and the set, already assigned, stays empty
                // or partly filled.
                throw new RuntimeException(e);
            }
    }

    public static void saveToolConfigurations()
    {
        try {
            Path file = getToolModeFile();
            // Allocates exactly 4 bytes per hash and writes them in insertion order, so a later
            // load keeps the same eviction order.
            ByteBuffer byteBuf = ByteBuffer.allocate(TOOLS_PRECISION_MODE.size() * Integer.BYTES).order(ByteOrder.BIG_ENDIAN);
            IntBuffer intBuf = byteBuf.asIntBuffer();
            for (Integer hash : TOOLS_PRECISION_MODE)
                intBuf.put(hash);

            // Creates the folder on the first save, for example the precisionmining config folder
            // for a new server.
            Files.createDirectories(file.getParent());
            Files.write(file, byteBuf.array());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Path getToolModeFile()
    {
        // In singleplayer the file sits in the world folder; otherwise the server address names
        // the file with ':' replaced, so name:25565 becomes name_25565.prsm.
        if (Constants.mc().isLocalServer())
            return Constants.mc().getSingleplayerServer().getWorldPath(LevelResource.ROOT).resolve("precision_mode_tools.prsm");
        return FMLPaths.CONFIGDIR.get().resolve("precisionmining").resolve(Constants.mc().getCurrentServer().ip.replace(':', '_') + ".prsm");
    }

    public static boolean isPrecisionModeEnabled(ItemStack itemStack)
    {
        return TOOLS_PRECISION_MODE.contains(hashItem(itemStack));
    }

    /**
     * @return {@code true} if the Precision Mining has been turned <strong>on</strong> for this item, {@code false} otherwise.
     */
    public static boolean togglePrecisionModeEnabled(ItemStack itemStack)
    {
        int hash = hashItem(itemStack);
        if(TOOLS_PRECISION_MODE.contains(hash))
        {
            TOOLS_PRECISION_MODE.remove(hash);
            return false;
        } else {
            // Re-adding a hash after removal puts it in the newest position, furthest from
            // eviction.
            TOOLS_PRECISION_MODE.add(hash);
            return true;
        }
    }

    private static int hashItem(ItemStack itemStack)
    {
        // Renaming, enchanting or anvil-repairing a tool changes this value, so its saved setting
        // no longer matches, while two identical tools share one setting.
        return Objects.hash(BuiltInRegistries.ITEM.getKey(itemStack.getItem()).toString(),
            itemStack.getHoverName().getString(),
            itemStack.get(DataComponents.ENCHANTMENTS),
            itemStack.get(DataComponents.REPAIR_COST));
    }

    public static boolean isItemTool(ItemStack stack)
    {
        // A stack counts as a tool if it can perform any of these five digging abilities.
        ItemAbility[] itemAbilities = new ItemAbility[]{ItemAbilities.AXE_DIG, ItemAbilities.HOE_DIG, ItemAbilities.PICKAXE_DIG, ItemAbilities.SHEARS_DIG, ItemAbilities.SHOVEL_DIG};

        for(ItemAbility ability : itemAbilities)
            if(stack.canPerformAction(ability)) return true;
        return false;
    }
}

/*
 * Registers the toggle key and, after each client tick, does three things: it reloads tool
 * configurations when a different non-null player appears; for a held tool, it handles queued
 * toggle presses by flipping, saving and announcing that tool's mode; and it clears
 * hasPlayerBrokenBlock while attack is up.
 */
package me.nordevan.precisionmining;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "precisionmining")
public final class PrecisionMining {
    public static final String MODID = "precisionmining";
    /**
     * Cleared only here, on any tick with attack released, so a true value lasts until that hold
     * of the attack key ends.
     */
    public static boolean hasPlayerBrokenBlock = false;
    private static LocalPlayer lastPlayer = null;

    public PrecisionMining(IEventBus modBus) {
        modBus.addListener(RegisterKeyMappingsEvent.class, event -> event.register(Constants.TOGGLE_PRECISION_MODE_KEYBIND));
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> onClientTick());
    }

    private static void onClientTick() {
        if (Constants.mc().player != lastPlayer && Constants.mc().player != null)
            BehaviourUtil.loadToolConfigurations();
        lastPlayer = Constants.mc().player;

        while (Constants.TOGGLE_PRECISION_MODE_KEYBIND.consumeClick()) {
            ItemStack stack = Constants.heldItem();
            // A press is consumed even when nothing toggles, so it never carries over to a later
            // tick or a different held item.
            if (BehaviourUtil.isToolConfigurationLoaded() && BehaviourUtil.isItemTool(stack)) {
                boolean enabled = BehaviourUtil.togglePrecisionModeEnabled(stack);
                BehaviourUtil.saveToolConfigurations();
                Constants.mc().player.displayClientMessage(Constants.translatableComponent(enabled ? "precisionmining.on" : "precisionmining.off", stack.getHoverName()), true);
            }
        }

        if (!Constants.mc().options.keyAttack.isDown())
            hasPlayerBrokenBlock = false;
    }
}

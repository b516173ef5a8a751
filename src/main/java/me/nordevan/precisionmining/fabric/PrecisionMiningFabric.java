/*
 * Wires the shared client logic into Fabric at startup by registering the toggle key and running
 * the shared tick after each client tick.
 */
package me.nordevan.precisionmining.fabric;

import me.nordevan.precisionmining.PrecisionMiningClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;

public final class PrecisionMiningFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeyMappingHelper.registerKeyMapping(PrecisionMiningClient.TOGGLE_KEY);
        // The client argument is discarded because tick takes no parameters.
        ClientTickEvents.END_CLIENT_TICK.register(client -> PrecisionMiningClient.tick());
    }
}

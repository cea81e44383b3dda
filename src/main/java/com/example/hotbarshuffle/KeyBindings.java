/*
 * Declares the two key mappings and registers them during the mod-bus key-mapping event;
 * ClientEventHandler drains both with consumeClick on every client tick.
 */
package com.example.hotbarshuffle;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KeyBindings {

    private static final String CATEGORY = "Block Shuffle";

    public static final KeyMapping TOGGLE_SHUFFLE = new KeyMapping(
            "key.hotbar_shuffle.toggle",
            InputConstants.KEY_H,
            CATEGORY
    );

    /**
     * Unbound by default, so until the player assigns a key the settings screen opens only through
     * the /blockshuffle command.
     */
    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.hotbar_shuffle.open_settings",
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_SHUFFLE);
        event.register(OPEN_SETTINGS);
    }
}

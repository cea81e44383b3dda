/*
 * Mod entry point: the loader constructs this class with the mod event bus, which goes unused, and
 * construction loads the saved config from disk.
 */
package com.example.hotbarshuffle;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(HotbarShuffleMod.MOD_ID)
public class HotbarShuffleMod {

    public static final String MOD_ID = "hotbar_shuffle";
    public static final Logger LOGGER = LogUtils.getLogger();

    public HotbarShuffleMod(IEventBus modEventBus) {
        ShuffleConfig.load();
        LOGGER.info("Block Shuffle mod initialized!");
    }
}

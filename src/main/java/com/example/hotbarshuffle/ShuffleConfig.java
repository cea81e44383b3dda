/*
 * Holds every setting as a public static field that the handler, overlay and screen read and write
 * directly. The settings persist as pretty-printed JSON in hotbar_shuffle.json in the loader's
 * config directory. load() runs from the mod constructor, and save() runs when the settings screen
 * closes; ConfigData is the serialized snapshot.
 */
package com.example.hotbarshuffle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.neoforged.fml.loading.FMLPaths;

public class ShuffleConfig {

    public enum NotificationMode { ACTION_BAR, CHAT, TOAST; }

    /**
     * Parallel to COLOR_NAMES: the same index gives a color value and its label, and both arrays
     * hold ten entries.
     */
    public static final int[]    COLOR_VALUES = {
        0xFF5500, 0xFFAA00, 0xFFFF55, 0x55FF55,
        0x55FFFF, 0x5555FF, 0xFF55FF, 0xFF5555, 0xFFFFFF, 0xAAAAAA
    };
    public static final String[] COLOR_NAMES  = {
        "Orange", "Gold", "Yellow", "Green", "Aqua", "Blue", "Pink", "Red", "White", "Gray"
    };

    public static int              shuffleChance      = 100;
    public static boolean          useFullInventory   = false;
    public static NotificationMode notificationMode   = NotificationMode.ACTION_BAR;
    public static int              textColorIndex     = 1;
    public static boolean          notificationSound  = true;
    public static float            textScale          = 1.0f;

    public static int textColor() {
        // Clamps the index so a bad value cannot throw; for example, 12 becomes 9 and -3 becomes
        // 0.
        int idx = Math.max(0, Math.min(textColorIndex, COLOR_VALUES.length - 1));
        return COLOR_VALUES[idx];
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(
            FMLPaths.CONFIGDIR.get().toFile(), "hotbar_shuffle.json");

    /**
     * Field initializers copy the current statics. So new ConfigData() in save() serializes the
     * live settings, and when Gson builds one on load, keys missing from the file keep the values
     * held at that moment.
     */
    private static class ConfigData {
        public int              shuffleChance     = ShuffleConfig.shuffleChance;
        public boolean          useFullInventory  = ShuffleConfig.useFullInventory;
        public NotificationMode notificationMode  = ShuffleConfig.notificationMode;
        public int              textColorIndex    = ShuffleConfig.textColorIndex;
        public boolean          notificationSound = ShuffleConfig.notificationSound;
        public float            textScale         = ShuffleConfig.textScale;
    }

    public static void load() {
        if (!CONFIG_FILE.exists()) return;
        try (FileReader r = new FileReader(CONFIG_FILE)) {
            ConfigData d = GSON.fromJson(r, ConfigData.class);
            if (d == null) return;
            // Parsing finishes before any assignment, so a malformed file changes nothing, and an
            // empty one parses to null and returns. Values are clamped to the ranges the screen
            // offers; for example, a chance of 150 becomes 100 and a scale of 2.0 becomes 1.5.
            shuffleChance     = Math.max(0, Math.min(100, d.shuffleChance));
            useFullInventory  = d.useFullInventory;
            notificationMode  = d.notificationMode != null ? d.notificationMode : NotificationMode.ACTION_BAR;
            textColorIndex    = Math.max(0, Math.min(d.textColorIndex, COLOR_VALUES.length - 1));
            notificationSound = d.notificationSound;
            textScale         = Math.max(0.5f, Math.min(1.5f, d.textScale));
        } catch (IOException | JsonParseException e) {
            HotbarShuffleMod.LOGGER.error("Failed to load Block Shuffle config", e);
        }
    }

    public static void save() {
        try (FileWriter w = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(new ConfigData(), w);
        } catch (IOException e) {
            HotbarShuffleMod.LOGGER.error("Failed to save Block Shuffle config", e);
        }
    }
}

/*
 * Runs the mod end to end: game() makes a fresh game directory with an optional config file, and
 * play() starts Main in a child JVM on this class path and types the given action lines into its
 * stdin. Each test then filters the printed output by its bracketed prefix or reads back the saved
 * config. Assertions rest only on what the client printed or wrote.
 */
package com.example.hotbarshuffle;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** Each test boots the mod in the stand-in client, in a JVM of its own, and types the player's lines. */
class BlockShuffleTest {

    /**
     * What the mod saves for an untouched config. Expected files are built from it with replace(),
     * which works because "100", "true", "1.0" and "Index\": 1" each occur once.
     */
    private static final String DEFAULTS = """
            {
              "shuffleChance": 100,
              "useFullInventory": false,
              "notificationMode": "ACTION_BAR",
              "textColorIndex": 1,
              "notificationSound": true,
              "textScale": 1.0
            }""";
    private static final String ON = "[draw] \"Block Shuffle: ON\" at ";

    /** A new game directory under target/, holding the given config file (null: none). */
    private static Path game(String config) throws Exception {
        Path game = Files.createTempDirectory(Files.createDirectories(Path.of(System.getProperty("gameDir"))), "game");
        if (config != null) Files.writeString(Files.createDirectories(game.resolve("config")).resolve("hotbar_shuffle.json"), config);
        return game;
    }

    private static String play(Path game, String lines) throws Exception {
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-DgameDir=" + game, "-Dfile.encoding=UTF-8",
                Main.class.getName()).redirectErrorStream(true).start();
        client.getOutputStream().write(lines.getBytes(UTF_8));
        // Closing stdin ends Main's read loop; without it, waitFor would hang.
        client.getOutputStream().close();
        // Draining the output before waitFor keeps a full pipe from stalling the child.
        String out = new String(client.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, client.waitFor(), out);
        return out;
    }

    private static String saved(Path game) throws Exception {
        return Files.readString(game.resolve("config/hotbar_shuffle.json"));
    }

    private static List<String> lines(String out, String prefix) {
        return out.lines().filter(line -> line.startsWith(prefix)).toList();
    }

    @Test
    void loadKeepsDefaultsWithoutConfigOrWithAnEmptyOrMalformedOne() throws Exception {
        for (String config : new String[] {null, "", "{\"shuffleChance\": 5"}) {
            Path game = game(config);
            // Opening settings and escaping saves the config, so the file shows what the load
            // kept.
            assertTrue(play(game, "/blockshuffle\nesc\n").contains("Block Shuffle mod initialized!"));
            assertEquals(DEFAULTS, saved(game));
        }
    }

    @Test
    void loadClampsValuesAndFallsBackToActionBar() throws Exception {
        Path game = game("{\"shuffleChance\": -20, \"textColorIndex\": 12, \"textScale\": 3, \"notificationMode\": \"SIDEBAR\"}");
        play(game, "/blockshuffle\nesc\n");
        // Expected clamps: -20 becomes 0, 12 becomes 9, 3 becomes 1.5, and the unknown SIDEBAR
        // falls back to ACTION_BAR.
        assertEquals(DEFAULTS.replace("100", "0").replace("Index\": 1", "Index\": 9").replace("1.0", "1.5"), saved(game));
    }

    @Test
    void openSettingsKeyWorksOnceBound() throws Exception {
        // The first O press is ignored because the key is still unbound; after the bind, the
        // second press opens one screen.
        String out = play(game(null), "key O\ntick 1\nbind key.hotbar_shuffle.open_settings O\nkey O\ntick 1\n");
        assertEquals(List.of("[screen] ShuffleSettingsScreen"), lines(out, "[screen]"));
    }

    @Test
    void toggleKeyPlaysSoundAndShowsNotice() throws Exception {
        String out = play(game(null), "key H\ndraw\nkey H\n");
        assertEquals(List.of("[sound] minecraft:block.note_block.pling volume 1.0 pitch 1.5",
                "[sound] minecraft:block.note_block.pling volume 1.0 pitch 0.8"), lines(out, "[sound]"));
        // x 162.5 is (427 − 17 × 6) / 2, the 17-character notice centred on the 427-wide window.
        assertEquals(List.of(ON + "162.5,172.0 scale 1.00 #FFFFAA00"), lines(out, "[draw]"));

        out = play(game("{\"notificationMode\": \"CHAT\", \"notificationSound\": false}"), "key H\n");
        assertEquals(List.of("[chat] Block Shuffle: ON #FFAA00"), lines(out, "[chat]"));
        assertEquals(List.of(), lines(out, "[sound]"));
    }

    @Test
    void commandOpensSettingsOverTheCurrentScreen() throws Exception {
        String out = play(game(null), "/blockshuffle\n/blockshuffle settings\nclick Done\nesc\n");
        // The second screen opens over the first, so Done returns to a settings screen and escape
        // then closes it.
        assertEquals(List.of("[screen] ShuffleSettingsScreen", "[screen] ShuffleSettingsScreen",
                "[screen] ShuffleSettingsScreen", "[screen] none"), lines(out, "[screen]"));
    }

    @Test
    void settingsWidgetsChangeTheirSettingsAndLabels() throws Exception {
        // Each click hits the first widget whose label starts with the given words; a trailing
        // number is how far across it the click lands.
        String out = play(game(null), "/blockshuffle\nclick Shuffle Chance 0.457\nclick Scan\n"
                + "click Notification\n".repeat(3) + "click Sound\n" + "click Text Color\n".repeat(11)
                + "click Text Scale 0.8\ndraw\n");
        // The text between the first pair of quotes in each draw line, in draw order.
        assertEquals(List.of("Shuffle Chance: 45%", "Scan: Full Inventory", "Notification: Action Bar", "Sound: Off",
                        "Text Color: Yellow", "Text Scale: 1.3×", "Done", "Block Shuffle Settings",
                        "— Shuffle Settings —", "— Notification Settings —", "— Text Settings —"),
                lines(out, "[draw]").stream().map(line -> line.split("\"")[1]).toList());
        assertTrue(out.contains("\"Text Color: Yellow\" at 159.0,184.0 scale 1.00 #FFFFFF55"));
    }

    @Test
    void doneAndEscapeSaveAndTheNextLoadReadsItBack() throws Exception {
        Path game = game(null);
        assertEquals(List.of("[screen] ShuffleSettingsScreen", "[screen] none"),
                lines(play(game, "/blockshuffle\nclick Sound\nclick Done\n"), "[screen]"));
        assertEquals(DEFAULTS.replace("true", "false"), saved(game));
        // This run starts from the saved file: Sound stays off while Scan flips, which shows the
        // save was read back.
        play(game, "/blockshuffle\nclick Scan\nesc\n");
        assertEquals(DEFAULTS.replace("true", "false").replace("Inventory\": false", "Inventory\": true"), saved(game));
    }

    @Test
    void useShufflesToAnotherHotbarBlock() throws Exception {
        // Only give lines ending in block make block items, so dirt in slot 2 is the only other
        // block stack.
        String out = play(game(null), "give 0 stone 3 block\ngive 1 apple 1\ngive 2 dirt 5 block\nkey H\nuse\ninv\n");
        assertEquals(List.of("[server] ServerboundSetCarriedItemPacket[slot=2]"), lines(out, "[server]"));
        assertTrue(out.contains("[use] 5 dirt\n[inv] 0=3 stone 1=1 apple 2=5 dirt selected 2"));
    }

    @Test
    void useLeavesTheSelectionWhenNoShuffleApplies() throws Exception {
        // Shuffle off, then no other block stack, then a non-block in hand.
        String out = play(game(null), "give 0 stone 3 block\ngive 1 apple 1\nuse\nkey H\nuse\ngive 2 dirt 5 block\nselect 1\nuse\n");
        assertEquals(List.of("[use] 3 stone", "[use] 3 stone", "[use] 1 apple"), lines(out, "[use]"));
        // With chance 0, no packet is sent even though a second block is in the hotbar.
        out = play(game("{\"shuffleChance\": 0}"), "give 0 stone 3 block\ngive 1 dirt 5 block\nkey H\nuse\n");
        assertEquals(List.of(), lines(out, "[server]"));
    }

    @Test
    void fullInventoryShuffleSwapsAMainSlotOnTheNextTick() throws Exception {
        String out = play(game("{\"useFullInventory\": true}"), "give 2 stone 3 block\ngive 20 dirt 5 block\nselect 2\nkey H\nuse\ninv\n");
        // Stone is still in hand at use, because the swap comes on the next tick. It arrives as a
        // SWAP click on main slot 20, with button 2 being the selected hotbar slot and 38 its menu
        // index, 36 + 2.
        assertTrue(out.contains("[use] 3 stone\n[server] ServerboundContainerClickPacket[containerId=0, stateId=0, slotNum=20, "
                + "buttonNum=2, clickType=SWAP, carriedItem=0 air, changedSlots={20=>3 stone, 38=>5 dirt}]\n"
                + "[inv] 2=5 dirt 20=3 stone selected 2"), out);
    }

    @Test
    void fullInventoryShuffleSelectsAHotbarSlotOnlyWhenOneHoldsABlock() throws Exception {
        String out = play(game("{\"useFullInventory\": true}"), "give 0 stone 3 block\ngive 30 apple 1\nkey H\nuse\n"
                + "give 5 dirt 5 block\nuse\ninv\n");
        // The apple in a main slot draws no shuffle; once hotbar slot 5 holds dirt, that slot is
        // simply selected.
        assertEquals(List.of("[server] ServerboundSetCarriedItemPacket[slot=5]"), lines(out, "[server]"));
        assertTrue(out.contains("[inv] 0=3 stone 5=5 dirt 30=1 apple selected 5"));
    }

    @Test
    void toastFadesAndHidesUnderTheDebugScreenWhileItsTimerRuns() throws Exception {
        // Under F3 the toast draws nothing while its timer keeps running, so later draws fade to
        // alpha D8 and then 0C, and the last draw prints nothing.
        String out = play(game("{\"notificationMode\": \"TOAST\", \"textScale\": 1.5}"),
                "key H\ndraw\nkey F3\ndraw\nkey F3\ntick 37\ndraw\ntick 14\ndraw\ndraw\n");
        assertEquals(List.of(ON + "264.0,216.5 scale 1.50 #FFFFAA00", ON + "264.0,216.5 scale 1.50 #D8FFAA00",
                ON + "264.0,216.5 scale 1.50 #0CFFAA00"), lines(out, "[draw]"));
    }
}

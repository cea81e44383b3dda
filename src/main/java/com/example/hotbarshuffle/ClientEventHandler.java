/*
 * Implements the client side of block shuffling: a key toggles it, and while it is on, a
 * client-side right-click on a block with a block item in the main hand may, by the configured
 * chance, move the player to another block stack. In hotbar mode the new slot is selected at once.
 * In full-inventory mode the choice is stored in pendingSwapSlot, and the next client tick either
 * selects it or swaps it into the held hotbar slot.
 */
package com.example.hotbarshuffle;

import com.mojang.brigadier.CommandDispatcher;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID, value = Dist.CLIENT)
public class ClientEventHandler {

    /**
     * Kept only in memory, so every launch starts with shuffling off until the toggle key is
     * pressed.
     */
    private static boolean shuffleEnabled = false;
    private static final Random RANDOM = new Random();

    /**
     * -1 means no swap is queued; otherwise it holds an inventory index 0-35 picked by
     * onRightClickBlock and consumed by the next tick.
     */
    private static int pendingSwapSlot = -1;

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Both /blockshuffle and /blockshuffle settings open the screen; returning 1 reports one
        // success to Brigadier.
        dispatcher.register(Commands.literal("blockshuffle")
                .then(Commands.literal("settings")
                        .executes(ctx -> { openSettings(); return 1; }))
                .executes(ctx -> { openSettings(); return 1; }));
    }

    static void openSettings() {
        Minecraft mc = Minecraft.getInstance();
        // The screen change is queued with mc.tell rather than set directly, and the current
        // screen is passed in so Done can return to it.
        mc.tell(() -> mc.setScreen(new ShuffleSettingsScreen(mc.screen)));
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Returning here leaves key presses unconsumed, so they are handled once a player exists.
        if (mc.player == null) return;

        // Each loop drains every click queued since the last tick, so two toggle presses in one
        // tick flip the state twice and end where they began.
        while (KeyBindings.OPEN_SETTINGS.consumeClick()) {
            openSettings();
        }

        while (KeyBindings.TOGGLE_SHUFFLE.consumeClick()) {
            shuffleEnabled = !shuffleEnabled;
            if (ShuffleConfig.notificationSound) {
                LocalPlayer p = mc.player;
                // The pitch is higher (1.5) for ON and lower (0.8) for OFF.
                p.level().playLocalSound(p.getX(), p.getY(), p.getZ(),
                        SoundEvents.NOTE_BLOCK_PLING.value(), SoundSource.PLAYERS,
                        1.0F, shuffleEnabled ? 1.5F : 0.8F, false);
            }
            String label = shuffleEnabled ? "ON" : "OFF";
            sendNotification(mc.player, Component.literal("Block Shuffle: " + label)
                    .withStyle(s -> s.withColor(ShuffleConfig.textColor())));
        }

        if (pendingSwapSlot >= 0) applyPendingSwap(mc.player);
    }

    private static void applyPendingSwap(LocalPlayer player) {
        // The slot is cleared before acting, so each queued choice is applied exactly once.
        int pending = pendingSwapSlot;
        pendingSwapSlot = -1;
        var inventory = player.getInventory();
        int current = inventory.selected;
        // A hotbar index (0-8) only needs the selection moved and the server told, as in hotbar
        // mode.
        if (pending < 9) {
            inventory.selected = pending;
            player.connection.send(new ServerboundSetCarriedItemPacket(pending));
        } else {
            // The click packet names container slot pending, with button current, and lists the
            // expected results. In the inventory menu, main slots 9-35 keep their indices and
            // hotbar slot k is menu slot k+36. So the held stack lands in pending and the other
            // stack in current+36; for example, current 2 becomes menu slot 38.
            Int2ObjectArrayMap<ItemStack> changedSlots = new Int2ObjectArrayMap<>();
            changedSlots.put(pending, inventory.getItem(current).copy());
            changedSlots.put(current + 36, inventory.getItem(pending).copy());
            player.connection.send(new ServerboundContainerClickPacket(
                    player.inventoryMenu.containerId,
                    player.inventoryMenu.getStateId(),
                    pending,
                    current,
                    ClickType.SWAP,
                    ItemStack.EMPTY,
                    changedSlots));
            // The same exchange is mirrored locally, copying the held stack before the first
            // setItem so it is not overwritten.
            var tmp = inventory.getItem(current).copy();
            inventory.setItem(current, inventory.getItem(pending).copy());
            inventory.setItem(pending, tmp);
        }
    }

    private static void sendNotification(LocalPlayer player, Component msg) {
        // TOAST and ACTION_BAR pass plain text and the configured color to the custom overlay,
        // dropping the component's style. CHAT keeps the styled component, and false sends it to
        // chat rather than the action bar.
        switch (ShuffleConfig.notificationMode) {
            case TOAST -> ToastOverlay.show(msg.getString(), ShuffleConfig.textColor(), ToastOverlay.Position.BOTTOM_RIGHT);
            case ACTION_BAR -> ToastOverlay.show(msg.getString(), ShuffleConfig.textColor(), ToastOverlay.Position.ACTION_BAR);
            case CHAT -> player.displayClientMessage(msg, false);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!event.getLevel().isClientSide()) return;
        if (!shuffleEnabled) return;
        if (!(event.getEntity() instanceof LocalPlayer player)) return;

        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof BlockItem)) return;

        // nextInt(100) gives 0-99, so a chance of 100 always passes, 0 never does, and 30 passes
        // for 30 of the 100 values.
        if (RANDOM.nextInt(100) >= ShuffleConfig.shuffleChance) return;

        var inventory = player.getInventory();
        int current = inventory.selected;

        if (ShuffleConfig.useFullInventory) {
            // Full inventory: main 36 slots only (hotbar 0-8 + main 9-35).
            // The swap is applied on the next client tick.
            List<Integer> valid = new ArrayList<>();
            // Slot current is skipped, so any pick moves away from the held stack; only non-empty
            // block-item stacks count.
            for (int i = 0; i < 36; i++) {
                if (i != current) {
                    ItemStack s = inventory.getItem(i);
                    if (!s.isEmpty() && s.getItem() instanceof BlockItem) valid.add(i);
                }
            }
            // With no candidate, the click changes nothing.
            if (valid.isEmpty()) return;
            pendingSwapSlot = valid.get(RANDOM.nextInt(valid.size()));
        } else {
            // Hotbar only: change the selected slot
            List<Integer> valid = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (i != current) {
                    ItemStack s = inventory.getItem(i);
                    if (!s.isEmpty() && s.getItem() instanceof BlockItem) valid.add(i);
                }
            }
            if (valid.isEmpty()) return;
            int chosen = valid.get(RANDOM.nextInt(valid.size()));
            inventory.selected = chosen;
            player.connection.send(new ServerboundSetCarriedItemPacket(chosen));
        }
    }
}

/*
 * Draws one timed text message over the HUD. show() replaces the message and restarts a 60-tick
 * countdown. The nested TickHandler, on the game bus, lowers the count once per client tick.
 * renderHud, registered above all layers on the mod bus, draws the text while the count is
 * positive.
 */
package com.example.hotbarshuffle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ToastOverlay {

    public enum Position { ACTION_BAR, BOTTOM_RIGHT }

    private static String current   = "";
    private static int    color     = 0xFFFFFF;
    private static Position position = Position.BOTTOM_RIGHT;
    private static int    ticks     = 0;

    private static final int MAX_TICKS = 60;

    public static void show(String message, int textColor, Position pos) {
        current   = message;
        color   = textColor;
        position  = pos;
        ticks     = MAX_TICKS;
    }

    private static void renderHud(GuiGraphics graphics, DeltaTracker delta) {
        if (ticks <= 0 || current.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.getDebugOverlay().showDebugScreen()) return;

        // Fade out over the last 20 ticks
        float alphaF = ticks < 20 ? ticks / 20.0f : 1.0f;
        // Over the last 20 ticks, alpha scales with the ticks left; for example, 10 ticks gives
        // 0.5 and alpha 127.
        int alpha = (int)(alphaF * 255);
        if (alpha <= 4) return;
        // Replaces any top byte of the configured color with the computed alpha.
        int argb = (alpha << 24) | (color & 0xFFFFFF);

        float scale = ShuffleConfig.textScale;
        int textW = mc.font.width(current);
        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();

        PoseStack pose = graphics.pose();
        pose.pushPose();
        if (position == Position.ACTION_BAR) {
            // 9 is the font line height, so the scaled text's bottom sits 59 units above the
            // screen bottom. Centering uses the drawn width; for example, width 100 at scale 1.5
            // on a 427-wide screen starts at 138.5.
            pose.translate((screenW - textW * scale) / 2f, screenH - 59 - 9 * scale, 0);
        } else {
            // Keeps a 10-unit margin from the right and bottom edges at any scale.
            pose.translate(screenW - textW * scale - 10, screenH - 9 * scale - 10, 0);
        }
        pose.scale(scale, scale, 1f);
        graphics.drawString(mc.font, current, 0, 0, argb, true);
        pose.popPose();
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(HotbarShuffleMod.MOD_ID, "hud"),
                ToastOverlay::renderHud
        );
    }

    @EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID, value = Dist.CLIENT)
    public static class TickHandler {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            if (ticks > 0) ticks--;
        }
    }
}

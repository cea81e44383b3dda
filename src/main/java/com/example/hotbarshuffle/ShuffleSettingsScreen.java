/*
 * Settings screen whose widgets write into the ShuffleConfig statics as the player clicks or
 * drags, so changes take effect before saving. init() stacks the widgets top-down from y 34 and
 * records each group's header y, which render() uses to draw labels. init runs again whenever the
 * screen is rebuilt, recreating the widgets from current config values. Both Done and onClose call
 * ShuffleConfig.save(), and Done then returns to the screen passed in.
 */
package com.example.hotbarshuffle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShuffleSettingsScreen extends Screen {

    private final Screen previousScreen;
    private int yShuffleHeader;
    private int yNotifHeader;
    private int yTextHeader;

    public ShuffleSettingsScreen(Screen previousScreen) {
        super(Component.literal("Block Shuffle Settings"));
        this.previousScreen = previousScreen;
    }

    @Override
    protected void init() {
        super.init();
        int cx = this.width / 2;
        int y  = 34;
        // W and H are widget width and height. SH advances one row (20 plus 2 spacing), GH adds a
        // gap between groups, and each header reserves 12. Traced from 34: shuffle header 34,
        // chance slider 46, scan button 68, notification header 100, mode 112, sound 134, text
        // header 166, color 178, scale slider 200.
        final int W = 210, H = 20, SH = 22, GH = 10;

        yShuffleHeader = y;
        y += 12;

        // The message starts empty, so the instance initializer sets the label before the first
        // drag.
        addRenderableWidget(new AbstractSliderButton(cx - W / 2, y, W, H, Component.empty(),
                ShuffleConfig.shuffleChance / 100.0) {
            { updateMessage(); }
            @Override protected void updateMessage() {
                setMessage(Component.literal("Shuffle Chance: " + (int) (value * 100) + "%"));
            }
            @Override protected void applyValue() {
                // Slider value 0-1 maps to 0-100 with truncation; for example, 0.456 gives 45.
                ShuffleConfig.shuffleChance = (int) (value * 100);
            }
        });
        y += SH;

        addRenderableWidget(Button.builder(
                Component.literal("Scan: " + scanLabel()),
                btn -> {
                    ShuffleConfig.useFullInventory = !ShuffleConfig.useFullInventory;
                    btn.setMessage(Component.literal("Scan: " + scanLabel()));
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH + GH;

        yNotifHeader = y;
        y += 12;

        addRenderableWidget(Button.builder(
                Component.literal("Notification: " + fmtEnum(ShuffleConfig.notificationMode.name())),
                btn -> {
                    // Wraps the ordinal to cycle ACTION_BAR, CHAT, TOAST, then back to ACTION_BAR.
                    int n = (ShuffleConfig.notificationMode.ordinal() + 1)
                            % ShuffleConfig.NotificationMode.values().length;
                    ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.values()[n];
                    btn.setMessage(Component.literal("Notification: " + fmtEnum(ShuffleConfig.notificationMode.name())));
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH;

        addRenderableWidget(Button.builder(
                Component.literal("Sound: " + (ShuffleConfig.notificationSound ? "On" : "Off")),
                btn -> {
                    ShuffleConfig.notificationSound = !ShuffleConfig.notificationSound;
                    btn.setMessage(Component.literal("Sound: " + (ShuffleConfig.notificationSound ? "On" : "Off")));
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH + GH;

        yTextHeader = y;
        y += 12;

        addRenderableWidget(Button.builder(
                colorLabel(),
                btn -> {
                    // Wraps from the last color (index 9) back to 0.
                    ShuffleConfig.textColorIndex = (ShuffleConfig.textColorIndex + 1) % ShuffleConfig.COLOR_VALUES.length;
                    btn.setMessage(colorLabel());
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH;

        // Maps scale 0.5-1.5 onto slider 0-1, so 1.0 sits at 0.5; load() keeps the scale inside
        // that range.
        addRenderableWidget(new AbstractSliderButton(cx - W / 2, y, W, H, Component.empty(),
                (ShuffleConfig.textScale - 0.5f) / 1.0f) {
            { updateMessage(); }
            @Override protected void updateMessage() {
                setMessage(Component.literal(String.format("Text Scale: %.1f×", 0.5f + (float) value)));
            }
            @Override protected void applyValue() {
                // Inverts the initial mapping, so the stored scale stays between 0.5 and 1.5.
                ShuffleConfig.textScale = 0.5f + (float) value;
            }
        });
        y += SH + GH;

        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> {
            ShuffleConfig.save();
            if (minecraft != null) minecraft.setScreen(previousScreen);
        }).bounds(cx - W / 2, this.height - 28, W, H).build());
    }

    private static String scanLabel() {
        return ShuffleConfig.useFullInventory ? "Full Inventory" : "Hotbar Only";
    }

    private static Component colorLabel() {
        int c = ShuffleConfig.textColor();
        // Names are looked up with the raw index while the color uses the clamped textColor(). The
        // index stays in range because load() clamps it and the button wraps it.
        return Component.literal("Text Color: " + ShuffleConfig.COLOR_NAMES[ShuffleConfig.textColorIndex])
                .withStyle(s -> s.withColor(c));
    }

    /**
     * Title-cases each underscore-separated part of an enum name, so ACTION_BAR becomes "Action
     * Bar"; empty parts from doubled underscores are skipped.
     */
    private static String fmtEnum(String raw) {
        StringBuilder sb = new StringBuilder();
        for (String w : raw.split("_"))
            if (!w.isEmpty()) sb.append(Character.toUpperCase(w.charAt(0)))
                                .append(w.substring(1).toLowerCase()).append(' ');
        return sb.toString().trim();
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The base call draws the background and the widgets; the headers drawn afterwards use
        // y positions recorded in init().
        super.render(g, mouseX, mouseY, partialTick);
        PoseStack pose = g.pose();
        pose.pushPose();
        // Translating to the center before scaling lets the title be drawn at 0,0 and still appear
        // centered at 1.5× size.
        pose.translate(this.width / 2f, 4, 0);
        pose.scale(1.5f, 1.5f, 1f);
        g.drawCenteredString(this.font, this.title, 0, 0, 0xFFFFFF);
        pose.popPose();
        g.drawCenteredString(this.font, Component.literal("— Shuffle Settings —"),
                this.width / 2, yShuffleHeader, 0xFFDD88);
        g.drawCenteredString(this.font, Component.literal("— Notification Settings —"),
                this.width / 2, yNotifHeader, 0xFFDD88);
        g.drawCenteredString(this.font, Component.literal("— Text Settings —"),
                this.width / 2, yTextHeader, 0xFFDD88);
    }

    /**
     * Saving here too covers leaving by Escape, which does not go through the Done button.
     */
    @Override public void onClose() { ShuffleConfig.save(); super.onClose(); }
}

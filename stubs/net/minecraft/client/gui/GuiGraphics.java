// Stands in for Minecraft's 2D drawing: each text is printed with the pose applied instead of drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        // As the game's font does, a colour with next to no alpha is drawn opaque.
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        System.out.println("[draw] \"" + text + "\" " + pose.place(x, y) + String.format(" #%08X", argb));
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        Integer own = text.getStyle().color();
        drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, own == null ? color : own, true);
    }
}

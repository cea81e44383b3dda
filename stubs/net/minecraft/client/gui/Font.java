// Stands in for Minecraft's font: 6 px a character.
package net.minecraft.client.gui;

public class Font {
    /**
     * Fixed width here; the real font measures each glyph.
     */
    public int width(String text) { return text.length() * 6; }
}

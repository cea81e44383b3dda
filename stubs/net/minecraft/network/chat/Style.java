// Stands in for Minecraft's text style: an optional RGB colour.
package net.minecraft.network.chat;

public record Style(Integer color) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(int color) { return new Style(color); }
}

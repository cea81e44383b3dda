// Stands in for Minecraft's chat component: plain text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class Component {
    private final String text;
    private final Style style;

    private Component(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public static Component literal(String text) { return new Component(text, Style.EMPTY); }

    public static Component empty() { return literal(""); }

    /**
     * Returns a restyled copy, where the game's MutableComponent restyles itself and returns
     * itself.
     */
    public Component withStyle(UnaryOperator<Style> change) { return new Component(text, change.apply(style)); }

    public String getString() { return text; }

    public Style getStyle() { return style; }
}

// Stands in for the game window: 427 x 240 GUI-scaled pixels.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * This is fixed here, while the real window reports its current scaled width.
     */
    public int getGuiScaledWidth() { return 427; }

    public int getGuiScaledHeight() { return 240; }
}

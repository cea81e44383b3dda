// Stands in for Minecraft's key codes (GLFW's: a letter key is its upper-case character).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_H = 'H';
    public static final Key UNKNOWN = new Key(-1);

    public static class Key {
        private final int value;

        public Key(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}

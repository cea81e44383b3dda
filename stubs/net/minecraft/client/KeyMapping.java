// Stands in for Minecraft's key mapping: a named key that counts its clicks down.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }

    public void setKey(int key) { this.key = key; }

    public void click(int key) {
        if (this.key == key) clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}

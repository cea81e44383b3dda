// Stands in for Minecraft's item stack: an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air"), 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }

    /**
     * Ignores the item; Minecraft also counts air as empty.
     */
    public boolean isEmpty() { return count <= 0; }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    @Override
    public String toString() { return count + " " + item; }
}

// Stands in for Minecraft's player: its level, inventory and menu, standing at the origin.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    private final Inventory inventory = new Inventory();
    private final Level level;

    protected Player(Level level) { this.level = level; }

    public Level level() { return level; }

    public Inventory getInventory() { return inventory; }

    public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }

    /**
     * Always the origin here, unlike Minecraft, which returns the entity's current coordinates.
     */
    public double getX() { return 0; }

    public double getY() { return 0; }

    public double getZ() { return 0; }

    public void displayClientMessage(Component message, boolean actionBar) {
        Integer color = message.getStyle().color();
        System.out.println("[chat] " + message.getString() + (color == null ? "" : String.format(" #%06X", color)));
    }
}

// Stands in for the player's inventory menu: its id and the state counter that the server would raise.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public final int containerId = 0;
    private int stateId;

    public int getStateId() { return stateId; }
}

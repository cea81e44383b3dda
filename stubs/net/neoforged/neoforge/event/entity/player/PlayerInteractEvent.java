// Stands in for NeoForge's player interaction events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;

    public PlayerInteractEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    public Level getLevel() { return player.level(); }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player) { super(player); }
    }
}

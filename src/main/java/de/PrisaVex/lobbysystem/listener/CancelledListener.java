/*
 * Cancels block breaks, block placements and item drops by any player who is not in Data.build,
 * and cancels every food level change no matter who is in build mode.
 */
package de.PrisaVex.lobbysystem.listener;

import de.PrisaVex.lobbysystem.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Protects the lobby: only players in Data.build may break, place or drop, and nobody gets hungry.
 */
public class CancelledListener implements Listener {

    @EventHandler
    public void onBreak(final BlockBreakEvent event) {
        // The flag is set from the membership test, so for a player in build mode it also
        // uncancels an event that an earlier listener cancelled.
        event.setCancelled(!Data.build.contains(event.getPlayer()));
    }

    @EventHandler
    public void onPlace(final BlockPlaceEvent event) {
        event.setCancelled(!Data.build.contains(event.getPlayer()));
    }

    @EventHandler
    public void onDrop(final PlayerDropItemEvent event) {
        event.setCancelled(!Data.build.contains(event.getPlayer()));
    }

    @EventHandler
    public void onFoodLevelChange(final FoodLevelChangeEvent event) {
        event.setCancelled(true);
    }
}

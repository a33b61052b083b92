/*
 * Plays particle effects around a player wearing effect boots from the shoe menu in
 * InventoryClickListener, choosing the effect by the boots' display name. It does this on every
 * move event and shows the effect to every online player.
 */
package de.PrisaVex.lobbysystem.listener;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onMove(final PlayerMoveEvent event) {
        final Player p = event.getPlayer();
        final PlayerInventory inventory = p.getInventory();

        // Only named boots can be effect boots
        if (inventory.getBoots() == null || !inventory.getBoots().hasItemMeta()
                || !inventory.getBoots().getItemMeta().hasDisplayName()) {
            return;
        }

        // The names must match the ones given to the boots in the shoe menu exactly, colour code
        // included; other named boots match no case and do nothing.
        switch (inventory.getBoots().getItemMeta().getDisplayName()) {
            case "§cLiebesschuhe":
                for (final Player all : Bukkit.getOnlinePlayers()) {
                    // This runs on each PlayerMoveEvent, which also fires for head turns, so the
                    // effect repeats while the player moves; the last argument is the data value
                    // passed to playEffect.
                    all.playEffect(p.getLocation(), Effect.HEART, 10);
                }
                break;
            case "§5Musikschuhe":
                for (final Player all : Bukkit.getOnlinePlayers()) {
                    all.playEffect(p.getLocation(), Effect.NOTE, 10);
                }
                break;
            case "§9Wasserschuhe":
                for (final Player all : Bukkit.getOnlinePlayers()) {
                    all.playEffect(p.getLocation(), Effect.WATERDRIP, 20);
                }
                break;
            case "§6Feuerschuhe":
                for (final Player all : Bukkit.getOnlinePlayers()) {
                    all.playEffect(p.getLocation(), Effect.FLAME, 10);
                }
                break;
            case "§fSchneeschuhe":
                for (final Player all : Bukkit.getOnlinePlayers()) {
                    all.playEffect(p.getLocation(), Effect.SNOW_SHOVEL, 10);
                }
                break;
        }
    }

}

/*
 * Handles a player's item interaction by matching the held item's display name, and for two
 * branches its material, against values from Data and the plugin config. Depending on the match it
 * opens the teleporter or extras inventory, builds a 27-slot player-visibility menu, or runs a
 * command as the player. The branches are tested in order, so the first matching name decides the
 * action.
 */
package de.PrisaVex.lobbysystem.listener;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.utils.InventoryType;
import de.PrisaVex.lobbysystem.utils.builder.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {

    /**
     * The config reference is taken once when the listener is built, so the LobbySystem instance
     * must exist before this listener is created.
     */
    private final FileConfiguration cfg = LobbySystem.getInstance().getConfig();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // An interaction with no item, or an item without meta, makes the name checks throw
        // NullPointerException, which the empty catch below absorbs so nothing happens.
        try {
            // Data.telmat must be the exact name of a Material constant for Material.valueOf to
            // resolve it.
            if(event.getItem().getItemMeta().getDisplayName().equals(Data.telname) && event.getItem().getType() == Material.valueOf(Data.telmat)) {
                player.openInventory(LobbySystem.getInventoryManager().getInventory(InventoryType.TeleporterInventory));
            } else if(event.getItem().getItemMeta().getDisplayName().equals(Data.ename)) {
                player.openInventory(LobbySystem.getInventoryManager().getInventory(InventoryType.ExtrasInventory));
            } else if(event.getItem().getItemMeta().getDisplayName().equals(cfg.getString("LobbySystem.Items.Spieler-Verstecker.DisplayName").replaceAll("&", "§"))) {
                Inventory inventory = Bukkit.createInventory(null, 27, cfg.getString("LobbySystem.Items.Spieler-Verstecker.Inventar Name").replaceAll("&", "§"));
                ItemStack glass = new ItemBuilder(Material.valueOf(cfg.getString("LobbySystem.Items.Spieler-Verstecker.Platzhalter.Material")), 1, (short) cfg.getInt("LobbySystem.Items.Spieler-Verstecker.Platzhalter.SUBID")).setDisplayName("§a").build();
                // Slots 0 to 10 take the filler, then 11, 13 and 15 hold the three choices with
                // filler at 12 and 14, and 16 to 26 finish the filler, so all 27 slots are set.
                for(int i=0;i<11;i++) {
                    inventory.setItem(i, glass);
                }
                inventory.setItem(11, new ItemBuilder(Material.INK_SACK, 1, (short) 10).setDisplayName("§aAlle Spieler sichtbar").build());
                inventory.setItem(12, glass);
                inventory.setItem(13, new ItemBuilder(Material.INK_SACK, 1, (short) 5).setDisplayName("§5Nur VIPs sichtbar").build());
                inventory.setItem(14, glass);
                inventory.setItem(15, new ItemBuilder(Material.INK_SACK, 1, (short) 8).setDisplayName("§7Keine Spieler sichtbar").build());
                for(int i=16;i<27;i++) {
                    inventory.setItem(i, glass);
                }
                player.openInventory(inventory);
            } else if(event.getItem().getItemMeta().getDisplayName().equals(cfg.getString("LobbySystem.Items.Freunde Kopf.DisplayName").replaceAll("&", "§"))){
                // The configured command is dispatched as the player, so it runs with that
                // player's permissions.
                Bukkit.dispatchCommand(player, cfg.getString("LobbySystem.Items.Freunde Kopf.Command"));
            } else if(event.getItem().getItemMeta().getDisplayName().equals(cfg.getString("LobbySystem.Items.Fly-Item.DisplayName").replaceAll("&", "§")) && event.getItem().getType() == Material.FEATHER){
                Bukkit.dispatchCommand(player, "fly");
            }
        } catch (NullPointerException e) {

        }
    }
}

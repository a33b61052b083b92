/*
 * Opens lobby menus or runs commands when a player uses a hotbar item, recognising the item by its
 * display name. The teleporter builds a 27-slot warp menu from the materials and names in Data.
 * The extras item opens a stored inventory. The player-hider builds a three-choice visibility menu
 * from the plugin config. The friends head and the fly feather run commands as the player. The
 * branches are tried in that order and the first match wins.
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
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener {

    private final FileConfiguration cfg = LobbySystem.getInstance().getConfig();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        try {
            // Only this branch and the fly branch also test the material. Material.valueOf throws
            // IllegalArgumentException for a name that matches no Material, and the
            // NullPointerException catch does not catch that.
            if (event.getItem().getItemMeta().getDisplayName().equals(Data.telname) && event.getItem().getType() == Material.valueOf(Data.telmat)) {
                // A null holder gives a free-standing menu; 27 slots are three rows of nine,
                // indices 0 to 26.
                Inventory inventory = Bukkit.createInventory(null, 27, Data.telinv);
                // Data.phsubid is narrowed to a short and used as the item's data value.
                ItemStack glass = new ItemStack(Material.valueOf(Data.phmat), 1, (short) Data.phsubid);
                ItemMeta glassm = glass.getItemMeta();
                // '§a' is only a colour code, so the filler shows no readable name.
                glassm.setDisplayName("§a");
                glass.setItemMeta(glassm);

                ItemStack s = new ItemStack(Material.valueOf(Data.spawnmat), 1, (short) 0);
                ItemMeta sm = s.getItemMeta();
                sm.setDisplayName(Data.spawnname);
                s.setItemMeta(sm);

                ItemStack w1 = new ItemStack(Material.valueOf(Data.w1m),1);
                ItemMeta w1m = w1.getItemMeta();
                w1m.setDisplayName(Data.w1n);
                w1.setItemMeta(w1m);

                ItemStack w2 = new ItemStack(Material.valueOf(Data.w2m),1);
                ItemMeta w2m = w2.getItemMeta();
                w2m.setDisplayName(Data.w2n);
                w2.setItemMeta(w2m);

                ItemStack w3 = new ItemStack(Material.valueOf(Data.w3m),1);
                ItemMeta w3m = w3.getItemMeta();
                w3m.setDisplayName(Data.w3n);
                w3.setItemMeta(w3m);

                ItemStack w4 = new ItemStack(Material.valueOf(Data.w4m),1);
                ItemMeta w4m = w4.getItemMeta();
                w4m.setDisplayName(Data.w4n);
                w4.setItemMeta(w4m);

                ItemStack w5 = new ItemStack(Material.valueOf(Data.w5m),1);
                ItemMeta w5m = w5.getItemMeta();
                w5m.setDisplayName(Data.w5n);
                w5.setItemMeta(w5m);

                ItemStack w6 = new ItemStack(Material.valueOf(Data.w6m),1);
                ItemMeta w6m = w6.getItemMeta();
                w6m.setDisplayName(Data.w6n);
                w6.setItemMeta(w6m);

                ItemStack w7 = new ItemStack(Material.valueOf(Data.w7m),1);
                ItemMeta w7m = w7.getItemMeta();
                w7m.setDisplayName(Data.w7n);
                w7.setItemMeta(w7m);

                // Row one is filler with the spawn item centred at 4. Row two has warps 1 to 3 at
                // 12 to 14. Row three has warps 4 and 5 at 20 and 21, filler at 22, and warps 6
                // and 7 at 23 and 24.
                inventory.setItem(0, glass);
                inventory.setItem(1, glass);
                inventory.setItem(2, glass);
                inventory.setItem(3, glass);
                inventory.setItem(4, s);
                inventory.setItem(5, glass);
                inventory.setItem(6, glass);
                inventory.setItem(7, glass);
                inventory.setItem(8, glass);
                inventory.setItem(9, glass);
                inventory.setItem(10, glass);
                inventory.setItem(11, glass);
                inventory.setItem(12, w1);
                inventory.setItem(13, w2);
                inventory.setItem(14, w3);
                inventory.setItem(15, glass);
                inventory.setItem(16, glass);
                inventory.setItem(17, glass);
                inventory.setItem(18, glass);
                inventory.setItem(19, glass);
                inventory.setItem(20, w4);
                inventory.setItem(21, w5);
                inventory.setItem(22, glass);
                inventory.setItem(23, w6);
                inventory.setItem(24, w7);
                inventory.setItem(25, glass);
                inventory.setItem(26, glass);
                p.openInventory(inventory);
            } else if (event.getItem().getItemMeta().getDisplayName().equals(Data.ename)) {
                p.openInventory(LobbySystem.getInventoryManager().getInventory(InventoryType.ExtrasInventory));
            } else if (event.getItem().getItemMeta().getDisplayName().equals(cfg.getString("LobbySystem.Items.Spieler-Verstecker.DisplayName").replaceAll("&", "§"))) {
                Inventory inventory = Bukkit.createInventory(null, 27, cfg.getString("LobbySystem.Items.Spieler-Verstecker.Inventar Name").replaceAll("&", "§"));
                ItemStack glass = new ItemBuilder(Material.valueOf(cfg.getString("LobbySystem.Items.Spieler-Verstecker.Platzhalter.Material")), 1, (short) cfg.getInt("LobbySystem.Items.Spieler-Verstecker.Platzhalter.SUBID")).setDisplayName("§a").build();
                // Slots 0 to 10 and 16 to 26 hold filler, leaving 11, 13 and 15 for the choices,
                // with filler at 12 and 14.
                for (int i = 0; i < 11; i++) {
                    inventory.setItem(i, glass);
                }
                // INK_SACK data values 10, 5 and 8 are dye colours that match each label's colour
                // code.
                inventory.setItem(11, new ItemBuilder(Material.INK_SACK, 1, (short) 10).setDisplayName("§aAlle Spieler sichtbar").build());
                inventory.setItem(12, glass);
                inventory.setItem(13, new ItemBuilder(Material.INK_SACK, 1, (short) 5).setDisplayName("§5Nur VIPs sichtbar").build());
                inventory.setItem(14, glass);
                inventory.setItem(15, new ItemBuilder(Material.INK_SACK, 1, (short) 8).setDisplayName("§7Keine Spieler sichtbar").build());
                for (int i = 16; i < 27; i++) {
                    inventory.setItem(i, glass);
                }
                p.openInventory(inventory);
            } else if (event.getItem().getItemMeta().getDisplayName().equals(cfg.getString("LobbySystem.Items.Freunde Kopf.DisplayName").replaceAll("&", "§"))) {
                // Runs as the player, so the command is checked against the player's own
                // permissions.
                Bukkit.dispatchCommand(p, cfg.getString("LobbySystem.Items.Freunde Kopf.Command"));
            } else if (event.getItem().getItemMeta().getDisplayName().equals(cfg.getString("LobbySystem.Items.Fly-Item.DisplayName").replaceAll("&", "§")) && event.getItem().getType() == Material.FEATHER) {
                // Dispatches "fly" with no arguments as the player, which toggles their own
                // flight.
                Bukkit.dispatchCommand(p, "fly");
            }
        } catch (NullPointerException e) {/* Interactions without an item or display name are ignored */}
    }
}

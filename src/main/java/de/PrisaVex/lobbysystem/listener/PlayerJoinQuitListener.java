/*
 * Sets up each joining player and suppresses the join and quit broadcasts. On join it resets
 * inventory, food, health scale and level. If a spawn is saved in locations.yml, it also hands out
 * the lobby items, hides the newcomer from players who chose VIP-only or no visibility in the
 * player-hider menu, refreshes scoreboards, shows a title and teleports the player to spawn.
 */
package de.PrisaVex.lobbysystem.listener;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.api.TitleAPI;
import de.PrisaVex.lobbysystem.scoreboard.Scoreboard;
import de.PrisaVex.lobbysystem.utils.InventoryType;
import de.PrisaVex.lobbysystem.utils.Updater;
import de.PrisaVex.lobbysystem.utils.builder.ItemBuilder;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinQuitListener implements Listener {

    /**
     * Plugin config for the item settings; onJoin reads the level through getConfig() directly
     * instead.
     */
    private final FileConfiguration cfg = LobbySystem.getInstance().getConfig();

    @EventHandler
    public void onJoin(final PlayerJoinEvent event) {
        final Player p = event.getPlayer();

        event.setJoinMessage(null);

        if (p.getName().equals("PluginAuthor")) {
            p.sendMessage("§aDieser Server nutzt dein Plugin (LobbySystem v." + LobbySystem.getInstance().getDescription().getVersion() + ")");
        }

        final File file = new File("plugins/LobbySystem/locations.yml");
        final YamlConfiguration yl = YamlConfiguration.loadConfiguration(file);
        // The inventory is cleared before the spawn check, so without a saved spawn the player
        // keeps an empty inventory.
        p.getInventory().clear();
        p.setFoodLevel(20);
        p.setHealthScale(20);
        p.setLevel(LobbySystem.getInstance().getConfig().getInt("LobbySystem.Level"));

        if (Updater.mustUpdate() && p.hasPermission("lobby.update")) {
            p.sendMessage(Data.prefix + "§aDu benutzt nicht die neueste Version vom LobbySystem:");
            p.sendMessage(Data.prefix + "§ahttps://www.spigotmc.org/resources/67002");
        }

        // Everything below depends on the key "Spawn" in locations.yml; without it the player only
        // gets setup instructions.
        if (yl.getString("Spawn") != null) {
            p.getInventory().setContents(LobbySystem.getInventoryManager().getInventory(InventoryType.PlayerInventory).getContents());
            if (cfg.getBoolean("LobbySystem.Items.Fly-Item.Enabled") && p.hasPermission("lobby.fly")) {
                // Slots in the config count from 1, so Slot 1 becomes index 0. Custom items are
                // set after the base contents are copied, so they overwrite whatever was in that
                // slot.
                p.getInventory().setItem(cfg.getInt("LobbySystem.Items.Fly-Item.Slot") - 1, new ItemBuilder(Material.FEATHER).setDisplayName(cfg.getString("LobbySystem.Items.Fly-Item.DisplayName").replaceAll("&", "§")).build());
            }

            if (cfg.getBoolean("LobbySystem.Items.Freunde Kopf.Enabled")) {
                // Data value 3 of SKULL_ITEM is the player head; owned by the joining player, it
                // shows their own skin.
                p.getInventory().setItem(cfg.getInt("LobbySystem.Items.Freunde Kopf.Slot") - 1, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(cfg.getString("LobbySystem.Items.Freunde Kopf.DisplayName").replaceAll("&", "§")).setSkullOwner(p.getName()).build());
            }

            for (final Player all : Bukkit.getOnlinePlayers()) {
                // A viewer in vipplayers hides a newcomer without lobby.vip, and a viewer in
                // noplayers hides every newcomer.
                if (Data.vipplayers.contains(all) && !p.hasPermission("lobby.vip")) {
                    all.hidePlayer(p);
                }
                if (Data.noplayers.contains(all)) {
                    all.hidePlayer(p);
                }
                // The scoreboard is set for every online player, the newcomer included.
                if (Data.scoreboardEnabled) {
                    Scoreboard.set(all);
                }
            }

            if (Data.titleEnabled) {
                TitleAPI.sendTitle(p, 10, 20, 10, Data.title, Data.subtitle);
            }
            if (Data.spawnAtSpawn) {
                p.teleport(LobbySystem.getLocationManager().getSpawnLocation());
            }
        } else {
            p.sendMessage(Data.prefix + "§cDer Spawn existiert nicht bitte setzen!");
            p.sendMessage(Data.prefix + "§cVerwendung: /setspawn");
        }

    }

    @EventHandler
    public void onQuit(final PlayerQuitEvent event) {
        event.setQuitMessage(null);
    }

}

/*
 * Toggles a player between build mode and lobby mode with the build command. Membership in the
 * shared Data.build collection marks build mode. Entering it clears the inventory and switches to
 * creative. Leaving it switches to adventure and restores the lobby hotbar from the inventory
 * manager's player inventory, then adds the fly feather and the friends head when the config
 * enables them. Non-player senders get no reply.
 */
package de.PrisaVex.lobbysystem.commands;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.utils.InventoryType;
import de.PrisaVex.lobbysystem.utils.builder.ItemBuilder;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Command_build implements CommandExecutor {

    /**
     * Taken once when the executor is created; a configuration object swapped in later by a reload
     * is not seen here.
     */
    private final FileConfiguration cfg = LobbySystem.getInstance().getConfig();

    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            if (p.hasPermission("lobby.build") || p.hasPermission("lobby.*")) {
                // The player's own membership decides the direction, so running the command again
                // undoes the last switch.
                if (Data.build.contains(p)) {
                    Data.build.remove(p);
                    p.sendMessage(Data.prefix + "§cDu kannst jetzt nicht mehr Bauen.");
                    p.setGameMode(GameMode.ADVENTURE);
                    // Overwrites every slot with the template's contents, replacing whatever was
                    // picked up or built in creative.
                    p.getInventory().setContents(LobbySystem.getInventoryManager().getInventory(InventoryType.PlayerInventory).getContents());
                    if (cfg.getBoolean("LobbySystem.Items.Fly-Item.Enabled") && p.hasPermission("lobby.fly")) {
                        // Config slots count from 1, so Slot 1 becomes index 0, the first hotbar
                        // slot; '&' colour codes are turned into '§'.
                        p.getInventory().setItem(cfg.getInt("LobbySystem.Items.Fly-Item.Slot") - 1, new ItemBuilder(Material.FEATHER).setDisplayName(cfg.getString("LobbySystem.Items.Fly-Item.DisplayName").replaceAll("&", "§")).build());
                    }
                    if (cfg.getBoolean("LobbySystem.Items.Freunde Kopf.Enabled")) {
                        // Data value 3 of SKULL_ITEM is the player-head variant, and naming the
                        // player as owner shows their own skin.
                        p.getInventory().setItem(cfg.getInt("LobbySystem.Items.Freunde Kopf.Slot") - 1, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(cfg.getString("LobbySystem.Items.Freunde Kopf.DisplayName").replaceAll("&", "§")).setSkullOwner(p.getName()).build());
                    }
                } else {
                    Data.build.add(p);
                    p.sendMessage(Data.prefix + "§aDu kannst jetzt Bauen.");
                    // Cleared before creative mode starts, so no lobby items remain usable while
                    // building.
                    p.getInventory().clear();
                    p.setGameMode(GameMode.CREATIVE);
                }
            } else {
                commandSender.sendMessage(Data.prefix + Data.noperm);
            }
        }
        // Bukkit treats false as wrong usage and sends the command's usage text, so every use
        // that gets an answer above returns true.
        return true;
    }
}

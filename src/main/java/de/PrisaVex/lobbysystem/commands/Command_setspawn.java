package de.PrisaVex.lobbysystem.commands;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.utils.manager.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the player's position as the spawn in locations.yml.
 */
public class Command_setspawn implements CommandExecutor {

    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            if (p.hasPermission("lobby.setspawn") || p.hasPermission("lobby.*")) {
                if (Command_setwarp.setWarp(p, "Spawn")) {
                    // The new instance reads the file just saved, so /spawn and later joins find the spawn.
                    LobbySystem.setLocationManager(new LocationManager());
                    p.sendMessage(Data.prefix + "§aSpawn erfolgreich gesetzt.");
                }
            } else {
                p.sendMessage(Data.prefix + Data.noperm);
            }
        }
        return true;
    }
}

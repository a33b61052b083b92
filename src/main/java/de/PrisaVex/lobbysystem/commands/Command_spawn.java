/*
 * Handles /spawn. A player is teleported to the spawn of the current LocationManager, or is told
 * the spawn does not exist when that spawn is null. Any other sender gets no reply. The method
 * always returns true, so Bukkit never prints the command's usage.
 */
package de.PrisaVex.lobbysystem.commands;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the player to the spawn that /setspawn stored.
 */
public class Command_spawn implements CommandExecutor {

    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            Location spawn = LobbySystem.getLocationManager().getSpawnLocation();
            if (spawn != null) {
                p.teleport(spawn);
            } else {
                p.sendMessage(Data.prefix + "§cDer Spawn existiert nicht bitte setzen!");
            }
        }
        return true;
    }
}

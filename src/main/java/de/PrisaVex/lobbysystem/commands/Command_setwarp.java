/*
 * Saves the player's current position as one of seven numbered warps in locations.yml. The command
 * takes exactly one argument from 1 to 7, writes it through setWarp and confirms only when the
 * save succeeded. After any single argument, valid or not, a new LocationManager replaces the one
 * held by LobbySystem. Other argument counts only show the usage text, and non-player senders get
 * no reply.
 */
package de.PrisaVex.lobbysystem.commands;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.utils.manager.LocationManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Command_setwarp implements CommandExecutor {

    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            if (p.hasPermission("lobby.setwarp") || p.hasPermission("lobby.*")) {
                if (args.length == 0) {
                    p.sendMessage(Data.prefix + "§cVerwendung: /setwarp <1-7>");
                } else if (args.length == 1) {
                    // A plain string match on the digit, so forms such as " 1" or "01" fall
                    // through to the usage message.
                    if (args[0].equalsIgnoreCase("1")) {
                        if (setWarp(p, 1)) {
                            p.sendMessage(Data.prefix + "§aWarp 1 erfolgreich gesetzt.");
                        }
                    } else if (args[0].equalsIgnoreCase("2")) {
                        if (setWarp(p, 2)) {
                            p.sendMessage(Data.prefix + "§aWarp 2 erfolgreich gesetzt.");
                        }
                    } else if (args[0].equalsIgnoreCase("3")) {
                        if (setWarp(p, 3)) {
                            p.sendMessage(Data.prefix + "§aWarp 3 erfolgreich gesetzt.");
                        }
                    } else if (args[0].equalsIgnoreCase("4")) {
                        if (setWarp(p, 4)) {
                            p.sendMessage(Data.prefix + "§aWarp 4 erfolgreich gesetzt.");
                        }
                    } else if (args[0].equalsIgnoreCase("5")) {
                        if (setWarp(p, 5)) {
                            p.sendMessage(Data.prefix + "§aWarp 5 erfolgreich gesetzt.");
                        }
                    } else if (args[0].equalsIgnoreCase("6")) {
                        if (setWarp(p, 6)) {
                            p.sendMessage(Data.prefix + "§aWarp 6 erfolgreich gesetzt.");
                        }
                    } else if (args[0].equalsIgnoreCase("7")) {
                        if (setWarp(p, 7)) {
                            p.sendMessage(Data.prefix + "§aWarp 7 erfolgreich gesetzt.");
                        }
                    } else {
                        p.sendMessage(Data.prefix + "§cVerwendung: /setwarp <1-7>");
                    }
                    // Runs for every single-argument call, even after an invalid number or a
                    // failed save, and only once setWarp has returned.
                    LobbySystem.setLocationManager(new LocationManager());
                } else {
                    p.sendMessage(Data.prefix + "§cVerwendung: /setwarp <1-7>");
                }
            } else {
                p.sendMessage(Data.prefix + Data.noperm);
            }
        }
        return true;
    }

    /**
     * Stores the player's position under the warp number, e.g. warp 3 writes 3.world, 3.X, 3.Y,
     * 3.Z, 3.yaw and 3.pitch; Command_setspawn stores the spawn under "Spawn" the same way. The path
     * is relative to the server's working directory. Returns false, and tells the player, when the
     * file cannot be saved.
     */
    static boolean setWarp(Player p, Object number) {
        // Each value comes from its own getLocation call; yaw and pitch are floats widened to
        // double before storing.
        String world = p.getWorld().getName();
        double x = p.getLocation().getX();
        double y = p.getLocation().getY();
        double z = p.getLocation().getZ();
        double yaw = p.getLocation().getYaw();
        double pitch = p.getLocation().getPitch();
        File file = new File("plugins/LobbySystem/locations.yml");
        // Loading first keeps the other warps and the spawn already in the file, because save
        // rewrites the whole file; a missing file loads as an empty configuration.
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // Setting an existing number overwrites its six keys, so a warp is moved simply by setting
        // it again.
        cfg.set(number + ".world", world);
        cfg.set(number + ".X", x);
        cfg.set(number + ".Y", y);
        cfg.set(number + ".Z", z);
        cfg.set(number + ".yaw", yaw);
        cfg.set(number + ".pitch", pitch);
        cfg.options().copyDefaults(true);
        try {
            cfg.save(file);
            return true;
        } catch (IOException e) {
            // The stack trace goes to the server console, while the player gets only the short
            // message below.
            e.printStackTrace();
            p.sendMessage(Data.prefix + "§cDie Datei locations.yml konnte nicht gespeichert werden.");
            return false;
        }
    }
}

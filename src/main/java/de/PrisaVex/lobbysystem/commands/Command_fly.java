/*
 * Toggles flight for the sender or, with one argument, for a named online player. The shared
 * Data.fly collection records who may fly and is changed together with setAllowFlight on each
 * toggle. Toggling another player needs an extra permission and messages both players. Two or more
 * arguments only show the usage text, and non-player senders get no reply.
 */
package de.PrisaVex.lobbysystem.commands;

import de.PrisaVex.lobbysystem.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_fly implements CommandExecutor {

    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // Any of these three permissions allows toggling one's own flight; lobby.fly.* and
            // lobby.* also cover toggling others below.
            if (p.hasPermission("lobby.fly") || p.hasPermission("lobby.fly.*") || p.hasPermission("lobby.*")) {
                if (args.length == 0) {
                    if (!Data.fly.contains(p)) {
                        Data.fly.add(p);
                        p.sendMessage(Data.prefix + "§aDu kannst jetzt Fliegen.");
                        p.setAllowFlight(true);
                    } else {
                        Data.fly.remove(p);
                        p.sendMessage(Data.prefix + "§cDu kannst jetzt nicht mehr Fliegen.");
                        p.setAllowFlight(false);
                    }
                } else if (args.length == 1) {
                    if (p.hasPermission("lobby.fly.other") || p.hasPermission("lobby.fly.*") || p.hasPermission("lobby.*")) {
                        // Null when no online player matches the name, which is reported to the
                        // sender below.
                        Player p2 = Bukkit.getPlayer(args[0]);
                        if (p2 != null) {
                            // The target's membership decides the direction, so the same command
                            // turns their flight on or off; the sender's own flight is unchanged.
                            if (Data.fly.contains(p2)) {
                                Data.fly.remove(p2);
                                p.sendMessage(Data.prefix + "§cDer Spieler §e" + p2.getName() + " §ckann jetzt nicht mehr Fliegen.");
                                p2.sendMessage(Data.prefix + "§cDu kannst jetzt nicht mehr Fliegen.");
                                p2.setAllowFlight(false);
                            } else {
                                Data.fly.add(p2);
                                p.sendMessage(Data.prefix + "§aDer Spieler §e" + p2.getName() + " §akann jetzt Fliegen.");
                                p2.sendMessage(Data.prefix + "§aDu kannst jetzt Fliegen.");
                                p2.setAllowFlight(true);
                            }
                        } else {
                            p.sendMessage(Data.prefix + "§cDieser Spieler ist nicht Online!");
                        }
                    } else {
                        p.sendMessage(Data.prefix + Data.noperm);
                    }
                } else {
                    p.sendMessage(Data.prefix + "§cVerwendung: /fly <Spieler>");
                }
            } else {
                p.sendMessage(Data.prefix + Data.noperm);
            }
        }
        // Also true after a permission or usage error, since those are answered with messages
        // above.
        return true;
    }
}

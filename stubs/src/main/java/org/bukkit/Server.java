// Stand-in for the Bukkit API: what the stand-in server offers to Bukkit's static calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    World getWorld(String name);

    Collection<Player> getOnlinePlayers();

    Player getPlayer(String name);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    ScoreboardManager getScoreboardManager();
}

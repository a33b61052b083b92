package de.PrisaVex.lobbysystem.scoreboard;

import de.PrisaVex.lobbysystem.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * Sets the lobby sidebar on v1_8_R3 servers.
 */
public class Scoreboard1_8_R3 {

    public static void set(Player player) {
        final org.bukkit.scoreboard.Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        final Objective objective = scoreboard.registerNewObjective("lobby", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName(Data.scorename);
        // The highest score stands on top, so Score 1 gets 10 and Score 10 gets 1. Equal lines would
        // share one score.
        final String[] lines = {Data.score1, Data.score2, Data.score3, Data.score4, Data.score5, Data.score6, Data.score7, Data.score8, Data.score9, Data.score10};
        for (int i = 0; i < lines.length; i++) {
            objective.getScore(lines[i]).setScore(lines.length - i);
        }
        player.setScoreboard(scoreboard);
    }
}

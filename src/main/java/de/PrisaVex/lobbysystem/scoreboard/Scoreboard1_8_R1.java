package de.PrisaVex.lobbysystem.scoreboard;

import org.bukkit.entity.Player;

/**
 * Sets the lobby sidebar on v1_8_R1 servers, the same as on v1_8_R3.
 */
public class Scoreboard1_8_R1 {

    public static void set(Player player) {
        Scoreboard1_8_R3.set(player);
    }
}

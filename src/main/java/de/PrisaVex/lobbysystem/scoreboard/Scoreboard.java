/*
 * Picks the scoreboard code that matches the running server: the last dot-separated segment of the
 * server class's package name, such as v1_8_R3, selects one of five version classes. Any other
 * segment sets no scoreboard at all.
 */
package de.PrisaVex.lobbysystem.scoreboard;

import de.PrisaVex.lobbysystem.LobbySystem;

import org.bukkit.entity.Player;

public class Scoreboard {

    public static void set(Player player) {
        final String packageName = LobbySystem.getInstance().getServer().getClass().getPackage().getName();
        final String version = packageName.substring(packageName.lastIndexOf('.') + 1);
        if (version.equals("v1_8_R1")) {
            Scoreboard1_8_R1.set(player);
        } else if (version.equals("v1_8_R2")) {
            Scoreboard1_8_R2.set(player);
        } else if (version.equals("v1_8_R3")){
            Scoreboard1_8_R3.set(player);
        } else if (version.equalsIgnoreCase("v1_9_R1")) {
            Scoreboard1_9_R1.set(player);
        } else if (version.equalsIgnoreCase("v1_9_R2")) {
            Scoreboard1_9_R2.set(player);
        }
    }
}

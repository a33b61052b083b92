/*
 * Sends a title and subtitle to a player through the TitleAPI_ class named for the running
 * server's version tag. The tag is the last segment of the server implementation's package name,
 * and each of the five listed tags has its own case; any other tag matches no case, so nothing is
 * sent.
 */
package de.PrisaVex.lobbysystem.api;

import de.PrisaVex.lobbysystem.LobbySystem;

import org.bukkit.entity.Player;

public class TitleAPI {

    public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        String version = LobbySystem.getInstance().getServer().getClass().getPackage().getName();
        // Keeps only the text after the last dot, e.g. a package name ending in .v1_8_R3 gives
        // v1_8_R3.
        version = version.substring(version.lastIndexOf('.') + 1);
        switch (version) {
            case "v1_9_R1":
                TitleAPI_v1_9_R1.sendTitle(p, fadeIn, stay, fadeOut, title, subtitle);
                break;
            case "v1_9_R2":
                TitleAPI_v1_9_R2.sendTitle(p, fadeIn, stay, fadeOut, title, subtitle);
                break;
            case "v1_8_R1":
                TitleAPI_v1_8_R1.sendTitle(p, fadeIn, stay, fadeOut, title, subtitle);
                break;
            case "v1_8_R2":
                TitleAPI_v1_8_R2.sendTitle(p, fadeIn, stay, fadeOut, title, subtitle);
                break;
            case "v1_8_R3":
                TitleAPI_v1_8_R3.sendTitle(p, fadeIn, stay, fadeOut, title, subtitle);
                break;
        }
    }
}

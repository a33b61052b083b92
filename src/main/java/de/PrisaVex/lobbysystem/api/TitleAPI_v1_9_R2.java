/*
 * Forwards to Player.sendTitle, moving the title and subtitle ahead of the fade-in, stay and
 * fade-out times.
 */
package de.PrisaVex.lobbysystem.api;

import org.bukkit.entity.Player;

/**
 * Sends titles on v1_9_R2 servers.
 */
public class TitleAPI_v1_9_R2 {

    public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }
}

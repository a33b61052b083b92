package de.PrisaVex.lobbysystem.utils;

import de.PrisaVex.lobbysystem.LobbySystem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * This class represents an update checker.
 */
public class Updater {

    /**
     * Stays false until checkUpdate runs, so an unchecked plugin never reports an update.
     */
    private static boolean update = false;

    /**
     * Checks if there is a new update for the plugin.
     */
    public static void checkUpdate() {
        String check = readURL();
        // an empty answer means the version could not be read
        update = !check.isEmpty() && !check.trim().equals(LobbySystem.getInstance().getDescription().getVersion());
    }

    /**
     * Checks if there is a new update for the plugin.
     * @return true when there is a new update.
     */
    public static boolean mustUpdate() {
        return update;
    }


    /**
     * Reads the latest version from the update page.
     * @return the read text, or an empty string if an error occurred.
     */
    private static String readURL() {
        StringBuilder result = new StringBuilder();
        // The system property lobbysystem.update.url can point the check at another page. The
        // reader and the stream are closed also when the read fails.
        try (Reader reader = new InputStreamReader(new URL(System.getProperty("lobbysystem.update.url", "https://api.spigotmc.org/legacy/update.php?resource=67002")).openStream());
             BufferedReader input = new BufferedReader(reader)) {
            String line;
            while((line = input.readLine()) != null) {
                // Each line gets a leading space, so an answer "1.2" becomes " 1.2". The non-empty
                // test in checkUpdate relates to this, and the match there trims it off.
                result.append(" ").append(line);
            }
        } catch (Exception exception) {
            // Any failure ends the read. Text gathered before the error is still returned.
            update = false;
        }
        return result.toString();
    }
}

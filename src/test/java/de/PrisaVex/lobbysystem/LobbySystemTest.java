/*
 * Starts StandInServer runs and checks what the plug-in prints on start and stop, the files it
 * writes, what a joining player receives, and the update notice, which is read from update.txt in
 * the server folder.
 */
package de.PrisaVex.lobbysystem;

import static de.PrisaVex.lobbysystem.StandInServer.PREFIX;
import static de.PrisaVex.lobbysystem.StandInServer.reply;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

/** The plug-in's start and stop, the join and quit of players, and the update notice. */
public class LobbySystemTest {

    @Test
    public void startWritesTheConfigsRegistersTheCommandsAndTurnsOffPvp() throws Exception {
        StandInServer server = new StandInServer();
        // Bob has no permissions, so each of the plug-in's commands answers him without being
        // unknown, while /nothing is unknown.
        String out = server.run("join Bob", "Bob /setspawn", "Bob /spawn", "Bob /build", "Bob /edit", "Bob /setwarp", "Bob /fly", "Bob /nothing");

        assertThat(out, containsString("[Console] " + PREFIX + "§7Das LobbySystem wurde §aaktiviert\n"
                + "[Console] " + PREFIX + "§7Von: §bFenrik\n[Console] " + PREFIX + "§7Version: §b1.0\n[world] PVP: false\n"));
        // Splitting on the phrase gives one more part than the number of matches, as long as text
        // follows the last match.
        assertEquals("only /nothing is unknown", 1, out.split("Unknown command").length - 1);
        // The saved default keeps & colour codes, which appear as § codes in messages.
        assertThat(server.file("config.yml"), containsString("Keine Permissions: '&cDazu hast du keine Rechte!'"));
        assertThat(server.file("extras.yml"), containsString("Hut 7: WOOD"));
        // The console script ends with stop, which disables the plug-in.
        assertThat(out, containsString("> stop\nDisabling LobbySystem\n[Console] " + PREFIX + "§7Das LobbySystem wurde §cdeaktiviert"));
    }

    @Test
    public void joinGivesTheHotbarTitleAndScoreboardOnceTheSpawnIsSet() throws Exception {
        String out = new StandInServer().run("join Alice lobby.setspawn", "Alice /setspawn", "join Bob lobby.fly", "Bob inv",
                "join Carl", "Carl inv", "join PluginAuthor", "quit Bob");

        // A player with lobby.setspawn who joins before any spawn exists is asked to set one.
        assertEquals("[Alice] message: " + PREFIX + "§cDer Spawn existiert nicht bitte setzen!\n[Alice] message: " + PREFIX
                + "§cVerwendung: /setspawn\n", reply(out, "join Alice lobby.setspawn"));
        // The sidebar lines run from top to bottom, followed by the welcome title with fade-in 10,
        // stay 20 and fade-out 10.
        assertThat(reply(out, "join Bob lobby.fly"), containsString("[Bob] scoreboard: §6§lLobby | §1 | §eDein Rang: | §7Spieler | §2 | "
                + "§eServer: | §7Lobby-1 | §3 | §eViel Spaß | §7wünscht dir das Team! | §4\n[Bob] title: §6Willkommen / §7in der Lobby (10, 20, 10)\n"));
        assertThat(reply(out, "Bob inv"), containsString("hotbar: 1=COMPASS \"§aTeleporter\", 3=FEATHER \"§bFliegen\", "
                + "5=SKULL_ITEM:3 \"§aFreunde\" skin Bob, 7=CHEST \"§eExtras\", 9=BLAZE_ROD \"§6Spieler verstecken\" |"));
        assertThat(reply(out, "Bob inv"), containsString("| level: 10 |"));
        // Carl lacks lobby.fly, so slot 3 holds no feather.
        assertThat(reply(out, "Carl inv"), containsString("hotbar: 1=COMPASS \"§aTeleporter\", 5=SKULL_ITEM:3 \"§aFreunde\" skin Carl, 7="));
        assertThat(reply(out, "join PluginAuthor"), containsString("[PluginAuthor] message: §aDieser Server nutzt dein Plugin (LobbySystem v.1.0)"));
        // The default join and quit messages are never printed.
        assertThat(out, not(containsString("joined the game")));
        assertThat(out, not(containsString("left the game")));
    }

    @Test
    public void aNewerVersionOnTheUpdatePageIsShownToPlayersWithLobbyUpdate() throws Exception {
        StandInServer server = new StandInServer();
        String notice = "[Alice] message: " + PREFIX + "§aDu benutzt nicht die neueste Version vom LobbySystem:\n[Alice] message: " + PREFIX
                + "§ahttps://www.spigotmc.org/resources/67002\n";
        // Version 1.1 is newer than the running 1.0, so the notice goes only to Alice, who has
        // lobby.update.
        Files.write(server.folder.resolve("update.txt"), "1.1\n".getBytes());
        String out = server.run("join Alice lobby.update", "join Bob");
        assertThat(reply(out, "join Alice lobby.update"), containsString(notice));
        assertThat(reply(out, "join Bob"), not(containsString("neueste Version")));

        // The same folder is reused across runs. An equal version shows no notice.
        Files.write(server.folder.resolve("update.txt"), "1.0\n".getBytes());
        assertThat(server.run("join Alice lobby.update"), not(containsString("neueste Version")));

        // Without update.txt the plug-in still starts and shows no notice.
        Files.delete(server.folder.resolve("update.txt"));
        out = server.run("join Alice lobby.update");
        assertThat(out, containsString("§7Das LobbySystem wurde §aaktiviert"));
        assertThat(out, not(containsString("neueste Version")));
    }
}

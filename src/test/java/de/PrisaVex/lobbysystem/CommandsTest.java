/*
 * Runs the plug-in's commands through StandInServer console scripts and checks the replies,
 * teleports, inventory dumps and the saved locations.yml. Each test starts in a fresh server
 * folder, so no spawn or warp carries over from another test. The reply helper returns only the
 * first console line that matches, so repeated lines are checked against the whole output instead.
 */
package de.PrisaVex.lobbysystem;

import static de.PrisaVex.lobbysystem.StandInServer.PREFIX;
import static de.PrisaVex.lobbysystem.StandInServer.reply;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** /setspawn, /spawn, /build and /edit, /fly and /setwarp. */
public class CommandsTest {

    private static final String NO_PERMISSION = PREFIX + "§cDazu hast du keine Rechte!";

    @Test
    public void spawnLeadsToWhereSetspawnWasUsed() throws Exception {
        StandInServer server = new StandInServer();
        // Alice uses /spawn before any spawn exists. She then saves the spawn at 10 70 10, walks
        // to 0 0 0 and uses /spawn again. Bob, who lacks lobby.setspawn, joins after the spawn is
        // set.
        String out = server.run("join Alice lobby.setspawn", "Alice /spawn", "Alice move 10 70 10", "Alice /setspawn", "Alice move 0 0 0",
                "Alice /spawn", "join Bob", "Bob /setspawn");

        assertEquals("[Alice] message: " + PREFIX + "§cDer Spawn existiert nicht bitte setzen!\n", reply(out, "Alice /spawn"));
        assertEquals("[Alice] message: " + PREFIX + "§aSpawn erfolgreich gesetzt.\n", reply(out, "Alice /setspawn"));
        // This /spawn is matched in the whole output, because reply would return the first, failed
        // one.
        assertThat(out, containsString("> Alice /spawn\n[Alice] teleport: world 10.0 70.0 10.0\n"));
        assertThat(reply(out, "join Bob"), containsString("[Bob] teleport: world 10.0 70.0 10.0\n"));
        assertEquals("[Bob] message: " + NO_PERMISSION + "\n", reply(out, "Bob /setspawn"));
        // The spawn is saved under the key Spawn with the world name and its coordinates as
        // doubles.
        assertThat(server.file("locations.yml"), containsString("Spawn:\n  world: world\n  X: 10.0\n  Y: 70.0\n  Z: 10.0\n"));
    }

    @Test
    public void buildTogglesBuildModeWithItsInventory() throws Exception {
        // Alice sets the spawn first, so joining players get the lobby hotbar. Bob has
        // lobby.build, Carl only lobby.*, and Dora has nothing.
        String out = new StandInServer().run("join Alice lobby.setspawn", "Alice /setspawn", "join Bob lobby.build lobby.fly", "Bob /build",
                "Bob inv", "Bob /edit", "Bob inv", "join Carl lobby.*", "Carl /build", "join Dora", "Dora /build");

        assertThat(reply(out, "Bob /build"), containsString(PREFIX + "§aDu kannst jetzt Bauen."));
        // Build mode empties the hotbar and switches to creative mode.
        assertThat(reply(out, "Bob inv"), containsString("hotbar:  | helmet: null | boots: null | CREATIVE |"));
        assertThat(reply(out, "Bob /edit"), containsString(PREFIX + "§cDu kannst jetzt nicht mehr Bauen."));
        // After /edit the hotbar comes back in adventure mode, with the feather because Bob has
        // lobby.fly. This second dump is matched in the whole output.
        assertThat(out, containsString("hotbar: 1=COMPASS \"§aTeleporter\", 3=FEATHER \"§bFliegen\", 5=SKULL_ITEM:3 \"§aFreunde\" skin Bob, "
                + "7=CHEST \"§eExtras\", 9=BLAZE_ROD \"§6Spieler verstecken\" | helmet: null | boots: null | ADVENTURE |"));
        assertThat(reply(out, "Carl /build"), containsString(PREFIX + "§aDu kannst jetzt Bauen."));
        assertEquals("[Dora] message: " + NO_PERMISSION + "\n", reply(out, "Dora /build"));
    }

    @Test
    public void flyTogglesFlightForOneselfOrAnotherOnlinePlayer() throws Exception {
        // No spawn is set here, so players join in survival mode without lobby items. Alice may
        // switch only herself, Bob and Dora may also switch others, and Carl has no rights.
        String out = new StandInServer().run("join Alice lobby.fly", "join Bob lobby.fly lobby.fly.other", "join Carl", "join Dora lobby.fly.*",
                "Alice /fly", "Alice inv", "Alice /fly Bob", "Bob /fly Alice", "Alice inv", "Dora /fly Alice", "Bob /fly Nobody",
                "Bob /fly Alice Carl", "Carl /fly");

        assertThat(reply(out, "Alice /fly"), containsString(PREFIX + "§aDu kannst jetzt Fliegen."));
        assertThat(reply(out, "Alice inv"), containsString("| flight: true |"));
        assertEquals("[Alice] message: " + NO_PERMISSION + "\n", reply(out, "Alice /fly Bob"));
        // Alice had turned her flight on, so Bob's /fly turns it off, and both players get a
        // message.
        assertEquals("[Bob] message: " + PREFIX + "§cDer Spieler §eAlice §ckann jetzt nicht mehr Fliegen.\n[Alice] message: " + PREFIX
                + "§cDu kannst jetzt nicht mehr Fliegen.\n", reply(out, "Bob /fly Alice"));
        assertEquals("[Dora] message: " + PREFIX + "§aDer Spieler §eAlice §akann jetzt Fliegen.\n[Alice] message: " + PREFIX
                + "§aDu kannst jetzt Fliegen.\n", reply(out, "Dora /fly Alice"));
        // This is Alice's second dump, taken after Bob turned her flight off and before Dora
        // turned it back on.
        assertThat(out, containsString("> Alice inv\n[Alice] hotbar:  | helmet: null | boots: null | SURVIVAL | flight: false |"));
        assertEquals("[Bob] message: " + PREFIX + "§cDieser Spieler ist nicht Online!\n", reply(out, "Bob /fly Nobody"));
        assertEquals("[Bob] message: " + PREFIX + "§cVerwendung: /fly <Spieler>\n", reply(out, "Bob /fly Alice Carl"));
        assertEquals("[Carl] message: " + NO_PERMISSION + "\n", reply(out, "Carl /fly"));
    }

    @Test
    public void setwarpStoresWarpsOneToSeven() throws Exception {
        StandInServer server = new StandInServer();
        // Alice stands at 1 2 3 for warp 7, then tries no number, a number above seven, a
        // non-number and two arguments. Bob sets warp 2 where he joined, and Carl lacks the rights
        // for warp 1.
        String out = server.run("join Alice lobby.setwarp", "Alice move 1 2 3", "Alice /setwarp 7", "Alice /setwarp", "Alice /setwarp 8",
                "Alice /setwarp x", "Alice /setwarp 1 2", "join Bob lobby.*", "Bob /setwarp 2", "join Carl", "Carl /setwarp 1");

        assertEquals("[Alice] message: " + PREFIX + "§aWarp 7 erfolgreich gesetzt.\n", reply(out, "Alice /setwarp 7"));
        for (String usage : new String[] {"Alice /setwarp", "Alice /setwarp 8", "Alice /setwarp x", "Alice /setwarp 1 2"}) {
            assertEquals("[Alice] message: " + PREFIX + "§cVerwendung: /setwarp <1-7>\n", reply(out, usage));
        }
        assertEquals("[Carl] message: " + NO_PERMISSION + "\n", reply(out, "Carl /setwarp 1"));
        String locations = server.file("locations.yml");
        assertThat(locations, containsString("'7':\n  world: world\n  X: 1.0\n  Y: 2.0\n  Z: 3.0\n"));
        // Bob never moved, so warp 2 holds his join position of 0 64 0. The numeric keys are
        // written quoted in the YAML.
        assertThat(locations, containsString("'2':\n  world: world\n  X: 0.0\n  Y: 64.0\n"));
        // Carl's denied /setwarp 1 writes nothing.
        assertThat(locations, not(containsString("'1'")));
    }
}

/*
 * Drives the lobby hotbar items and their menus through StandInServer console scripts. "use n"
 * uses hotbar slot n, and "click n" clicks slot n of the open view. Most tests first run SPAWN so
 * that joining players receive the items; the last test builds its own server without a spawn. The
 * assertions check menu contents, teleports, worn items, the effects each player sees and whether
 * each event was cancelled.
 */
package de.PrisaVex.lobbysystem;

import static de.PrisaVex.lobbysystem.StandInServer.PREFIX;
import static de.PrisaVex.lobbysystem.StandInServer.reply;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The lobby items with their menus, the effect boots and the lobby protection. */
public class ListenersTest {

    /** Alice sets the spawn, so the players who join after her get the lobby items. */
    private static final String[] SPAWN = {"join Alice lobby.*", "Alice move 5 65 5", "Alice /setspawn"};

    /**
     * Puts the SPAWN lines in front of the given console lines and runs them all on a fresh
     * server.
     */
    private static String run(String... console) throws Exception {
        String[] lines = new String[SPAWN.length + console.length];
        System.arraycopy(SPAWN, 0, lines, 0, SPAWN.length);
        System.arraycopy(console, 0, lines, SPAWN.length, console.length);
        return new StandInServer().run(lines);
    }

    @Test
    public void theTeleporterLeadsToTheSpawnAndToEachWarpThatIsSet() throws Exception {
        // Warp 1 is set at 100 70 100 and warp 3 at -50 80 20, while warp 2 is never set. Bob
        // reopens the teleporter before each click.
        String out = run("Alice move 100 70 100", "Alice /setwarp 1", "Alice move -50 80 20", "Alice /setwarp 3", "join Bob",
                "Bob use 1", "Bob click 12", "Bob use 1", "Bob click 14", "Bob use 1", "Bob click 13", "Bob use 1", "Bob click 4");

        String menu = reply(out, "Bob use 1");
        // The 27-slot teleporter is filled with STAINED_GLASS_PANE:15 around its spawn and game
        // items.
        assertThat(menu, containsString("[Bob] opens \"§aTeleporter\" (27): 0=STAINED_GLASS_PANE:15 \"§a\", "));
        assertThat(menu, containsString(", 4=MAGMA_CREAM \"§6Spawn\", "));
        assertThat(menu, containsString(", 12=GRASS \"§eSkyWars\", 13=BED \"§eBedWars\", 14=IRON_SWORD \"§eSurvivalGames\", "));
        assertThat(menu, containsString(", 20=BOW \"§eKnockbackFFA\", 21=DIAMOND_SWORD \"§eQuickSG\", 22="));
        assertThat(menu, containsString(", 23=GOLD_BLOCK \"§eGoldRush\", 24=TNT \"§eTNTRun\", 25="));
        // Slots 12, 13 and 14 lead to warps 1, 2 and 3, and every click in the menu is cancelled.
        assertEquals("[Bob] teleport: world 100.0 70.0 100.0\n[Bob] click 12: cancelled\n", reply(out, "Bob click 12"));
        assertEquals("[Bob] teleport: world -50.0 80.0 20.0\n[Bob] click 14: cancelled\n", reply(out, "Bob click 14"));
        assertEquals("[Bob] message: " + PREFIX + "§cDieser Warp wurde noch nicht gesetzt.\n[Bob] click 13: cancelled\n", reply(out, "Bob click 13"));
        // Slot 4 leads to the spawn that SPAWN saved at 5 65 5.
        assertEquals("[Bob] teleport: world 5.0 65.0 5.0\n[Bob] click 4: cancelled\n", reply(out, "Bob click 4"));
    }

    @Test
    public void extrasPutHatsHeadsAndBootsOnAndTakeThemOff() throws Exception {
        // Clicks 27 and 33 hit the own compass and chest below the 27 slots of the hats and shoes menus: neither is worn.
        String out = run("join Bob", "Bob use 7", "Bob click 0", "Bob click 19", "Bob click 9", "Bob click 27", "Bob click 11", "Bob inv",
                "Bob use 7", "Bob click 13", "Bob click 16", "Bob use 7", "Bob click 25", "Bob click 33", "Bob click 12", "Bob inv", "Bob use 7",
                "Bob click 31", "Bob inv");

        String menu = reply(out, "Bob use 7");
        // The 45-slot extras menu opens heads at slot 13, hats at 19 and shoes at 25, and slot 31
        // removes all extras.
        assertThat(menu, containsString("[Bob] opens \"§eExtras\" (45): 0=STAINED_GLASS_PANE \"§a\", "));
        assertThat(menu, containsString(", 13=SKULL_ITEM:3 \"§cKöpfe\" skin Fenrik, "));
        assertThat(menu, containsString(", 19=SPONGE \"§cHüte\", "));
        assertThat(menu, containsString(", 25=LEATHER_BOOTS \"§cSchuhe\", "));
        assertThat(menu, containsString(", 31=BARRIER \"§cAlle Extras entfernen.\", "));
        assertEquals("[Bob] click 0: cancelled\n", reply(out, "Bob click 0"));
        // In the hats menu slot 11 holds TNT, which the later click 11 puts on.
        assertThat(reply(out, "Bob click 19"), containsString(", 10=SPONGE, 11=TNT, 12=ANVIL, 13=GLASS, 14=MELON, 15=PUMPKIN, 16=WOOD, "));
        assertEquals("[Bob] click 9: cancelled\n", reply(out, "Bob click 9"));
        // Only the TNT helmet is worn; the boots stay empty.
        assertThat(reply(out, "Bob inv"), containsString("| helmet: TNT | boots: null |"));
        assertThat(reply(out, "Bob click 13"), containsString(", 16=SKULL_ITEM:3 \"§5Notch\" skin Notch, "));
        // A head replaces the helmet and is announced with the head's display name.
        assertThat(reply(out, "Bob click 16"), containsString("[Bob] message: " + PREFIX + "§7Du hast jetzt den Kopf von §5Notch §7auf\n"));
        assertThat(reply(out, "Bob click 25"), containsString(", 11=LEATHER_BOOTS \"§cLiebesschuhe\" #FF0000, 12=LEATHER_BOOTS \"§5Musikschuhe\" "
                + "#800080, 13=LEATHER_BOOTS \"§9Wasserschuhe\" #0000FF, 14=LEATHER_BOOTS \"§6Feuerschuhe\" #FFA500, "
                + "15=LEATHER_BOOTS \"§fSchneeschuhe\" #FFFFFF, "));
        // Matched in the whole output because there are three inventory dumps. The head from click
        // 16 and the purple shoes from click 12 are worn together.
        assertThat(out, containsString("| helmet: SKULL_ITEM:3 \"§5Notch\" skin Notch | boots: LEATHER_BOOTS \"§5Musikschuhe\" #800080 |"));
        assertThat(reply(out, "Bob click 31"), containsString("[Bob] message: " + PREFIX + "§cAlle Extras wurden entfernt.\n"));
        // Removing all extras leaves AIR in both slots rather than null.
        assertThat(out, containsString("| helmet: AIR | boots: AIR |"));
    }

    @Test
    public void effectBootsShowTheirEffectToEveryoneOnEachMove() throws Exception {
        // Effect names in the order of the five shoes in slots 11 to 15.
        String[] effects = {"HEART", "NOTE", "WATERDRIP", "FLAME", "SNOW_SHOVEL"};
        List<String> console = new ArrayList<>(Arrays.asList("join Bob"));
        for (int boot = 0; boot < effects.length; boot++) {
            // Each round wears the next shoe and moves Bob to a different x, so reply can look up
            // each move by its line.
            console.addAll(Arrays.asList("Bob use 7", "Bob click 25", "Bob click " + (11 + boot), "Bob move " + boot + " 64 0"));
        }
        console.addAll(Arrays.asList("Bob use 7", "Bob click 31", "Bob move 9 64 0", "Alice move 9 64 0"));
        String out = run(console.toArray(new String[0]));

        for (int boot = 0; boot < effects.length; boot++) {
            String seen = " at world " + boot + ".0 64.0 0.0\n";
            // Each move with shoes plays the effect at the new position for every online player,
            // with Alice listed before Bob.
            assertEquals("[Alice] sees " + effects[boot] + seen + "[Bob] sees " + effects[boot] + seen, reply(out, "Bob move " + boot + " 64 0"));
        }
        // After all extras are removed, Bob's move plays nothing, and neither does the move of
        // Alice, who never wore shoes.
        assertEquals("", reply(out, "Bob move 9 64 0"));
        assertEquals("", reply(out, "Alice move 9 64 0"));
    }

    @Test
    public void thePlayerHiderHidesPlayersNowAndWhenTheyJoin() throws Exception {
        // Carl, Dora and Emil are plain players, while Vip and Vip2 have lobby.vip. Vip switches
        // to no players, then all, then no players again, then VIPs only.
        String out = run("join Vip lobby.vip", "join Carl", "Carl use 9", "Carl click 13", "join Dora", "join Vip2 lobby.vip",
                "Vip use 9", "Vip click 15", "join Emil", "Vip use 9", "Vip click 11", "Vip use 9", "Vip click 15", "Vip use 9", "Vip click 13");

        assertThat(reply(out, "Carl use 9"), containsString("[Carl] opens \"§6Spieler verstecken\" (27): 0=STAINED_GLASS_PANE:15 \"§a\", "));
        assertThat(reply(out, "Carl use 9"), containsString(", 11=INK_SACK:10 \"§aAlle Spieler sichtbar\", 12=STAINED_GLASS_PANE:15 \"§a\", "
                + "13=INK_SACK:5 \"§5Nur VIPs sichtbar\", 14=STAINED_GLASS_PANE:15 \"§a\", 15=INK_SACK:8 \"§7Keine Spieler sichtbar\", "));
        // VIPs only hides Alice even though she has lobby.*, while Vip stays visible.
        assertEquals("[Carl] message: " + PREFIX + "§5Du siehst jetzt nur VIPs.\n[Carl] hides Alice\n[Carl] click 13: cancelled\n",
                reply(out, "Carl click 13"));
        // A player who joins later is hidden at once from Carl, who chose VIPs only.
        assertThat(reply(out, "join Dora"), containsString("[Carl] hides Dora\n"));
        // A joining VIP is hidden from nobody.
        assertThat(reply(out, "join Vip2 lobby.vip"), not(containsString("hides")));
        assertEquals("[Vip] message: " + PREFIX + "§7Du siehst jetzt keine Spieler mehr.\n[Vip] hides Alice\n[Vip] hides Carl\n"
                + "[Vip] hides Dora\n[Vip] hides Vip2\n[Vip] click 15: cancelled\n", reply(out, "Vip click 15"));
        // Emil is hidden both from Vip, who sees no players, and from Carl, who sees only VIPs.
        assertThat(reply(out, "join Emil"), containsString("[Vip] hides Emil\n"));
        assertThat(reply(out, "join Emil"), containsString("[Carl] hides Emil\n"));
        assertEquals("[Vip] message: " + PREFIX + "§aDu siehst jetzt alle Spieler.\n[Vip] shows Alice\n[Vip] shows Carl\n[Vip] shows Dora\n"
                + "[Vip] shows Vip2\n[Vip] shows Emil\n[Vip] click 11: cancelled\n", reply(out, "Vip click 11"));
        // Going from no players to VIPs only shows just Vip2.
        assertEquals("[Vip] message: " + PREFIX + "§5Du siehst jetzt nur VIPs.\n[Vip] shows Vip2\n[Vip] click 13: cancelled\n", reply(out, "Vip click 13"));
    }

    @Test
    public void theFriendsHeadRunsItsCommandAndTheFeatherRunsFly() throws Exception {
        // Bob has lobby.fly, so the feather sits in hotbar slot 3.
        String out = run("join Bob lobby.fly", "Bob use 5", "Bob use 3", "Bob inv");

        // The friends head dispatches /friends, which nothing registers on this server.
        assertEquals("[Bob] message: Unknown command: /friends\n", reply(out, "Bob use 5"));
        assertEquals("[Bob] message: " + PREFIX + "§aDu kannst jetzt Fliegen.\n", reply(out, "Bob use 3"));
        assertThat(reply(out, "Bob inv"), containsString("| flight: true |"));
    }

    @Test
    public void onlyBuildModeMayBreakPlaceDropAndMoveItems() throws Exception {
        // No SPAWN is run here, so Alice gets no lobby items. The same four actions and hunger run
        // before and after her /build.
        String out = new StandInServer().run("join Alice lobby.build", "Alice break", "Alice place", "Alice drop", "Alice click 0", "Alice hunger",
                "Alice /build", "Alice break", "Alice place", "Alice drop", "Alice click 0", "Alice hunger");

        for (String action : new String[] {"break", "place", "drop", "click 0"}) {
            // Each action appears twice in the whole output: cancelled before build mode and not
            // cancelled after it.
            assertThat(out, containsString("> Alice " + action + "\n[Alice] " + action + ": cancelled\n"));
            assertThat(out, containsString("> Alice " + action + "\n[Alice] " + action + ": not cancelled\n"));
        }
        // Food level changes stay cancelled even in build mode.
        assertThat(out, not(containsString("hunger: not cancelled")));
    }
}

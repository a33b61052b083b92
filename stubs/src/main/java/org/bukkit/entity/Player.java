// Stand-in for the Bukkit API: an online player. What a real client would show the player is printed, after the player's name.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<Player> hidden = new HashSet<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private int foodLevel = 20;
    private int level;
    private Inventory openInventory;

    /** Each permission is held as it is written: "lobby.*" is one permission, not a pattern. */
    public Player(String name, Collection<String> permissions, Location location) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        this.location = location;
    }

    private void show(String text) {
        System.out.println("[" + name + "] " + text);
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        show("message: " + message);
    }

    /**
     * Only the permissions given at join count; there are no operators and no permission defaults
     * here, unlike Bukkit, where an operator holds unregistered permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** The health bar's scale is only shown by a client. */
    public void setHealthScale(double scale) {
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    /** A walk to the position, as the console's move does; no teleport. */
    public void moveTo(Location location) {
        this.location = location.clone();
    }

    /**
     * No PlayerTeleportEvent is fired, so no listener can stop the teleport, and the answer is
     * always true, unlike Bukkit.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        show("teleport: " + location);
        return true;
    }

    /** The inventory the player has open, or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens \"" + inventory.getTitle() + "\" (" + inventory.getContents().length + "): " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
    }

    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player)) {
            show("hides " + player.getName());
        }
    }

    public void showPlayer(Player player) {
        if (hidden.remove(player)) {
            show("shows " + player.getName());
        }
    }

    public void playEffect(Location location, Effect effect, int data) {
        show("sees " + effect + " at " + location);
    }

    public void setScoreboard(Scoreboard scoreboard) {
        show("scoreboard: " + scoreboard.getObjective(DisplaySlot.SIDEBAR));
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title: " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
    }
}

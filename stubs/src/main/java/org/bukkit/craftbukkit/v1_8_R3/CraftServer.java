// Stand-in for a Minecraft server, not one: it holds the world "world" and its players, loads every plug-in jar in
// plugins/ of its working folder through its plugin.yml, enables it, and takes player actions from its console, one a
// line, until "stop" or the end of its input. Its package names the server build that the plug-in's version checks know.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Unlike CraftBukkit, no plug-in's onLoad is called and plug-ins are not ordered by their
 * dependencies; each is enabled in the order its jar is listed.
 */
public final class CraftServer implements Server {

    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final World world = new World("world");
    private final List<Player> players = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    /**
     * Console lines: "join NAME [PERMISSION ...]", "quit NAME", "NAME /COMMAND [ARGS]", "NAME use SLOT" (right click
     * with the hotbar slot 1 to 9), "NAME click SLOT" (in the open inventory, from 0, and past its last slot in the own
     * one below it; with none open, in the own one), "NAME move X Y Z", "NAME break", "NAME place", "NAME drop", "NAME
     * hunger", "NAME inv" and "stop".
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        server.loadPlugins(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (line.trim().equals("stop")) {
                break;
            }
            try {
                server.run(line.trim().split(" +"));
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        // Plug-ins are disabled in the order they were loaded, while Bukkit disables them in
        // reverse order.
        for (JavaPlugin plugin : server.plugins) {
            System.out.println("Disabling " + plugin.getDescription().getName());
            plugin.onDisable();
        }
    }

    private void loadPlugins(File folder) throws Exception {
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader());
            PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
            plugins.add((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance());
        }
        for (JavaPlugin plugin : plugins) {
            System.out.println("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
            try {
                plugin.onEnable();
            } catch (RuntimeException e) {
                System.out.println("Error while enabling " + plugin.getDescription().getName());
                e.printStackTrace(System.out);
            }
        }
    }

    private void run(String[] words) {
        if (words[0].equals("join")) {
            Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), new Location(world, 0, 64, 0));
            players.add(player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
            pluginManager.callEvent(event);
            broadcast(event.getJoinMessage());
            return;
        }
        Player player = getPlayer(words[words[0].equals("quit") ? 1 : 0]);
        if (player == null) {
            System.out.println("No such player online");
        } else if (words[0].equals("quit")) {
            PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
            pluginManager.callEvent(event);
            players.remove(player);
            broadcast(event.getQuitMessage());
        } else if (words[1].startsWith("/")) {
            dispatchCommand(player, String.join(" ", Arrays.asList(words).subList(1, words.length)).substring(1));
        } else if (words[1].equals("use")) {
            pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]) - 1)));
        } else if (words[1].equals("click")) {
            Inventory open = player.getOpenInventory();
            report(player, new InventoryClickEvent(player, open == null ? player.getInventory() : open, Integer.parseInt(words[2])), "click " + words[2]);
        } else if (words[1].equals("move")) {
            player.moveTo(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            pluginManager.callEvent(new PlayerMoveEvent(player));
        } else if (words[1].equals("break")) {
            report(player, new BlockBreakEvent(player), "break");
        } else if (words[1].equals("place")) {
            report(player, new BlockPlaceEvent(player), "place");
        } else if (words[1].equals("drop")) {
            report(player, new PlayerDropItemEvent(player), "drop");
        } else if (words[1].equals("hunger")) {
            report(player, new FoodLevelChangeEvent(), "hunger");
        } else if (words[1].equals("inv")) {
            PlayerInventory inventory = player.getInventory();
            StringBuilder hotbar = new StringBuilder();
            for (int slot = 0; slot < 9; slot++) {
                if (inventory.getItem(slot) != null) {
                    hotbar.append(hotbar.length() == 0 ? "" : ", ").append(slot + 1).append('=').append(inventory.getItem(slot));
                }
            }
            System.out.println("[" + player.getName() + "] hotbar: " + hotbar + " | helmet: " + inventory.getHelmet() + " | boots: "
                    + inventory.getBoots() + " | " + player.getGameMode() + " | flight: " + player.getAllowFlight() + " | food: "
                    + player.getFoodLevel() + " | level: " + player.getLevel() + " | at " + player.getLocation());
        } else {
            System.out.println("Unknown action: " + words[1]);
        }
    }

    private void report(Player player, Event event, String action) {
        pluginManager.callEvent(event);
        System.out.println("[" + player.getName() + "] " + action + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
    }

    private void broadcast(String message) {
        if (message != null) {
            for (Player player : players) {
                player.sendMessage(message);
            }
        }
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public World getWorld(String name) {
        // Only the exact name "world" matches, while Bukkit's world lookup ignores case.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public Player getPlayer(String name) {
        // Only a whole name matches here, in any case, while Bukkit's getPlayer also accepts the
        // start of an online player's name.
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Runs a command that a plug-in declares in its plugin.yml, with the executor set on it. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        // Only plug-in commands are looked up, with no built-in server commands such as help, and
        // an unknown one gets this message instead of Bukkit's own.
        sender.sendMessage("Unknown command: /" + words[0]);
        return false;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}

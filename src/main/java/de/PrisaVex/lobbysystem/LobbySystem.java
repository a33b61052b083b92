/*
 * Acts as the plugin's main class. On enable it reads config.yml and extras.yml into the static
 * fields of Data, creates the inventory and location managers, prints a startup message, registers
 * five event listeners and six command executors, runs an update check and turns off PVP in the
 * configured lobby world. The plugin instance and both managers sit in static fields that other
 * code reaches through the static getters, and these stay null until onEnable has run. Config
 * loading must come before the console messages, because each message starts with Data.prefix.
 */
package de.PrisaVex.lobbysystem;

import de.PrisaVex.lobbysystem.commands.Command_build;
import de.PrisaVex.lobbysystem.commands.Command_fly;
import de.PrisaVex.lobbysystem.commands.Command_setspawn;
import de.PrisaVex.lobbysystem.commands.Command_setwarp;
import de.PrisaVex.lobbysystem.commands.Command_spawn;
import de.PrisaVex.lobbysystem.listener.CancelledListener;
import de.PrisaVex.lobbysystem.listener.InteractListener;
import de.PrisaVex.lobbysystem.listener.InventoryClickListener;
import de.PrisaVex.lobbysystem.listener.PlayerJoinQuitListener;
import de.PrisaVex.lobbysystem.listener.PlayerMoveListener;
import de.PrisaVex.lobbysystem.utils.Updater;
import de.PrisaVex.lobbysystem.utils.manager.InventoryManager;
import de.PrisaVex.lobbysystem.utils.manager.LocationManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LobbySystem extends JavaPlugin {

  /**
   * Both are fetched from Bukkit once, when the plugin object is constructed, and are reused for
   * logging and for listener registration.
   */
  private final ConsoleCommandSender consoleSender = Bukkit.getConsoleSender();
  private final PluginManager pm = Bukkit.getPluginManager();
  /**
   * Holds the configuration object as it was when the plugin was constructed, and loadConfig reads
   * every value through this reference.
   */
  private final FileConfiguration cfg = getConfig();

  private static LobbySystem instance;
  private static InventoryManager inventoryManager;
  private static LocationManager locationManager;

  public void onEnable() {

    // Set first, so that anything created later in this method can already reach the plugin
    // through getInstance.
    instance = this;

    // Must run before the console messages below, because until it does Data.prefix is null and
    // would print as the text null.
    loadConfig();
    loadExtrasConfig();

    // Created only after both configs are loaded, so any Data values they read are already set.
    inventoryManager = new InventoryManager();
    locationManager = new LocationManager();

    consoleSender.sendMessage(Data.prefix + "§7Das LobbySystem wurde §aaktiviert");
    consoleSender.sendMessage(Data.prefix + "§7Von: §bFenrik");
    consoleSender.sendMessage(Data.prefix + "§7Version: §b" + this.getDescription().getVersion());

    this.registerEvents();

    this.registerCommands();
    
    Updater.checkUpdate();
    
    // getWorld returns null when no loaded world has the name from LobbySystem.Welt, and PVP is
    // then left as it is.
    if (Bukkit.getWorld(Data.welt) != null) {
      Bukkit.getWorld(Data.welt).setPVP(false);
    }

  }

  /**
   * Only prints a shutdown message with the configured prefix.
   */
  public void onDisable() {

    consoleSender.sendMessage(Data.prefix + "§7Das LobbySystem wurde §cdeaktiviert");

  }

  private void registerEvents() {

    // Each listener is a new instance registered under this plugin, and Bukkit unregisters a
    // plugin's listeners when it is disabled.
    this.pm.registerEvents(new PlayerJoinQuitListener(), this);
    this.pm.registerEvents(new InteractListener(), this);
    this.pm.registerEvents(new InventoryClickListener(), this);
    this.pm.registerEvents(new CancelledListener(), this);
    this.pm.registerEvents(new PlayerMoveListener(), this);

  }

  private void registerCommands() {

    // getCommand returns null for a name that plugin.yml does not declare. Each of these six names
    // must therefore be declared there, or the setExecutor call throws a NullPointerException and
    // enabling stops.
    this.getCommand("setspawn").setExecutor(new Command_setspawn());
    this.getCommand("spawn").setExecutor(new Command_spawn());
    this.getCommand("build").setExecutor(new Command_build());
    // The edit command gets its own Command_build instance, so it behaves like build.
    this.getCommand("edit").setExecutor(new Command_build());
    this.getCommand("setwarp").setExecutor(new Command_setwarp());
    this.getCommand("fly").setExecutor(new Command_fly());
    
  }

  private void loadConfig() {

    // With copyDefaults on, keys that exist in the bundled defaults but are missing from
    // config.yml are added. saveConfig then writes them to disk before the file is read again.
    cfg.options().copyDefaults(true);

    this.saveConfig();
    this.reloadConfig();

    // Every text value has & turned into §, the Minecraft colour code sign, so "&a" becomes "§a".
    // replaceAll treats & as a plain character here. If a key is absent from both the file and the
    // defaults, getString returns null and the replace throws.
    Data.prefix = cfg.getString("LobbySystem.Prefix").replaceAll("&", "§");
    Data.noperm = cfg.getString("LobbySystem.Keine Permissions").replaceAll("&", "§");
    // Kept as written, because onEnable passes it to Bukkit.getWorld as a world name.
    Data.welt = cfg.getString("LobbySystem.Welt");
    Data.spawnAtSpawn = cfg.getBoolean("LobbySystem.Spawn at Spawn");
    Data.telname = cfg.getString("LobbySystem.Items.Teleporter.DisplayName").replaceAll("&", "§");
    Data.telinv = cfg.getString("LobbySystem.Items.Teleporter.Inventar Name").replaceAll("&", "§");
    // Material names are stored without colour conversion.
    Data.telmat = cfg.getString("LobbySystem.Items.Teleporter.Material");
    Data.telsubid = cfg.getInt("LobbySystem.Items.Teleporter.SUBID");
    Data.telanzahl = cfg.getInt("LobbySystem.Items.Teleporter.Anzahl");
    Data.telslot = cfg.getInt("LobbySystem.Items.Teleporter.Slot");
    Data.phmat = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.Platzhalter.Material").replaceAll("&", "§");
    Data.phsubid = cfg.getInt("LobbySystem.Items.Teleporter.Teleporter-Items.Platzhalter.SUBID");
    Data.spawnname = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.Spawn.DisplayName").replaceAll("&", "§");
    Data.spawnmat = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.Spawn.Material");
    // Each of the seven warp entries, 1 to 7, supplies a display name in wNn and a material name
    // in wNm.
    Data.w1n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.1.DisplayName").replaceAll("&", "§");
    Data.w1m = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.1.Material");
    Data.w2n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.2.DisplayName").replaceAll("&", "§");
    Data.w2m =cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.2.Material");
    Data.w3n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.3.DisplayName").replaceAll("&", "§");
    Data.w3m = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.3.Material");
    Data.w4n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.4.DisplayName").replaceAll("&", "§");
    Data.w4m = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.4.Material");
    Data.w5n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.5.DisplayName").replaceAll("&", "§");
    Data.w5m = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.5.Material");
    Data.w6n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.6.DisplayName").replaceAll("&", "§");
    Data.w6m = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.6.Material");
    Data.w7n = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.7.DisplayName").replaceAll("&", "§");
    Data.w7m = cfg.getString("LobbySystem.Items.Teleporter.Teleporter-Items.7.Material");
    Data.titleEnabled = cfg.getBoolean("LobbySystem.Title.Enabled");
    Data.title = cfg.getString("LobbySystem.Title.Title").replaceAll("&", "§");
    Data.subtitle = cfg.getString("LobbySystem.Title.SubTitle").replaceAll("&", "§");
    Data.scoreboardEnabled = cfg.getBoolean("LobbySystem.Scoreboard.Enabled");
    Data.scorename = cfg.getString("LobbySystem.Scoreboard.Title").replaceAll("&", "§");
    // The ten scoreboard lines are colour-converted like the other text values.
    Data.score1 = cfg.getString("LobbySystem.Scoreboard.Score 1").replaceAll("&", "§");
    Data.score2 = cfg.getString("LobbySystem.Scoreboard.Score 2").replaceAll("&", "§");
    Data.score3 = cfg.getString("LobbySystem.Scoreboard.Score 3").replaceAll("&", "§");
    Data.score4 = cfg.getString("LobbySystem.Scoreboard.Score 4").replaceAll("&", "§");
    Data.score5 = cfg.getString("LobbySystem.Scoreboard.Score 5").replaceAll("&", "§");
    Data.score6 = cfg.getString("LobbySystem.Scoreboard.Score 6").replaceAll("&", "§");
    Data.score7 = cfg.getString("LobbySystem.Scoreboard.Score 7").replaceAll("&", "§");
    Data.score8 = cfg.getString("LobbySystem.Scoreboard.Score 8").replaceAll("&", "§");
    Data.score9 = cfg.getString("LobbySystem.Scoreboard.Score 9").replaceAll("&", "§");
    Data.score10 = cfg.getString("LobbySystem.Scoreboard.Score 10").replaceAll("&", "§");
    
  }
  
  private void loadExtrasConfig(){

		// The path is relative to the server's working directory and is not built from
		// getDataFolder.
		File file = new File("plugins/LobbySystem/extras.yml");
		// This local cfg hides the field of the same name, so nothing here touches config.yml.
		// loadConfiguration gives an empty configuration when the file does not exist yet.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		// Defaults only fill keys that the file lacks, so values that have already been edited
		// stay as they are.
		cfg.addDefault("LobbySystem.Items.Extras.DisplayName", "&eExtras");
		cfg.addDefault("LobbySystem.Items.Extras.Inventar Name", "&eExtras");
		cfg.addDefault("LobbySystem.Items.Extras.Material", "CHEST");
		cfg.addDefault("LobbySystem.Items.Extras.Slot", 7);
		cfg.addDefault("LobbySystem.Items.Extras.Platzhalter.Material", "STAINED_GLASS_PANE");
		cfg.addDefault("LobbySystem.Items.Extras.Platzhalter.SUBID", 0);
		// The hat and head entries are only written to the file here, and this method copies none
		// of them into Data.
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 1", "SPONGE");
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 2", "TNT");
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 3", "ANVIL");
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 4", "GLASS");
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 5", "MELON");
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 6", "PUMPKIN");
		cfg.addDefault("LobbySystem.Items.Extras.Hüte.Hut 7", "WOOD");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 1.Name", "&4Fenrik");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 1.Kopf", "Fenrik");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 2.Name", "&5GermanLetsPlay");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 2.Kopf", "GermanLetsPlay");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 3.Name", "&5Paluten");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 3.Kopf", "Paluten");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 4.Name", "&5GommeHD");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 4.Kopf", "GommeHD");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 5.Name", "&5ungespielt");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 5.Kopf", "ungespielt");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 6.Name", "&5rewinside");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 6.Kopf", "rewinside");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 7.Name", "&5Notch");
		cfg.addDefault("LobbySystem.Items.Extras.Köpfe.Kopf 7.Kopf", "Notch");

		// Needed so that save writes the defaults into the file along with the loaded values.
		cfg.options().copyDefaults(true);

		try {
			// A failed write is only printed. The four values below are still read from the
			// in-memory configuration, which includes the defaults.
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only the four Extras menu values reach Data. The name and the inventory title are
		// colour-converted, so the default "&eExtras" becomes "§eExtras".
		Data.ename = cfg.getString("LobbySystem.Items.Extras.DisplayName").replaceAll("&", "§");
		Data.einv = cfg.getString("LobbySystem.Items.Extras.Inventar Name").replaceAll("&", "§");
		Data.emat = cfg.getString("LobbySystem.Items.Extras.Material");
		Data.eslot = cfg.getInt("LobbySystem.Items.Extras.Slot");
		
	}

  /**
   * Returns null until onEnable has run.
   */
  public static LobbySystem getInstance() {
    return instance;
  }

  public static InventoryManager getInventoryManager() {
    return inventoryManager;
  }

  public static LocationManager getLocationManager() {
    return locationManager;
  }

  /**
   * Replaces the manager that getLocationManager returns to all later callers.
   */
  public static void setLocationManager(LocationManager locManager) {
    locationManager = locManager;
  }

}

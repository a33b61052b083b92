/*
 * Handles clicks in the lobby's menus, telling each menu apart by its inventory title and reacting
 * to the clicked item's display name. The teleport menu sends the player to the spawn or to one of
 * seven warps. The extras menu opens hat and shoe menus built here, or a head menu taken from the
 * inventory manager. The player-hider menu moves the player between three shared visibility sets
 * in Data, which PlayerJoinQuitListener reads when someone joins. The head, hat and shoe menus put
 * the chosen item on the player's head or feet, and warp and extra data are read from
 * locations.yml and extras.yml on each click rather than kept in memory.
 */
package de.PrisaVex.lobbysystem.listener;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.utils.InventoryType;
import de.PrisaVex.lobbysystem.utils.builder.ItemBuilder;
import de.PrisaVex.lobbysystem.utils.manager.LocationManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class InventoryClickListener implements Listener {

    /**
     * Plugin config, used here only for the player-hider menu title; several branches declare a
     * local cfg of the same name that shadows it, which is why that branch has to write this.cfg.
     */
    private final FileConfiguration cfg = LobbySystem.getInstance().getConfig();

    /**
     * Any NullPointerException inside, such as from a clicked item that is absent or has no meta,
     * ends the handler through the empty catch at the end, and whatever cancel state was set
     * before the throw stays in place.
     */
    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        final Player p = (Player) event.getWhoClicked();

        try {
            // Players not in Data.build can move no items anywhere; players in it may, except in
            // the menus below, whose branches cancel again.
            event.setCancelled(!Data.build.contains(p));
            // Branches are tried in order by exact title match, so two menus sharing a title would
            // both be handled by the first matching branch.
            if (event.getInventory().getTitle().equals(Data.telinv)) {
                event.setCancelled(true);
                // Warps are looked up in locations.yml under the keys "1" to "7"; a missing key
                // yields null and the player gets a message instead of a teleport.
                final File file = new File("plugins/LobbySystem/locations.yml");
                final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                final LocationManager locationManager = LobbySystem.getLocationManager();

                // The spawn item teleports straight to whatever getSpawnLocation returns, with no
                // key check in locations.yml as the warps have.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.spawnname)) {
                    p.teleport(LobbySystem.getLocationManager().getSpawnLocation());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w1n)) {
                    // Clicking the item named Data.w1n checks key "1" and, if present, calls
                    // getWarpLocation(1); each of the seven warp branches follows this pattern
                    // with its own number.
                    if (cfg.getString("1") != null) {
                        p.teleport(locationManager.getWarpLocation(1));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w2n)) {
                    if (cfg.getString("2") != null) {
                        p.teleport(locationManager.getWarpLocation(2));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w3n)) {
                    if (cfg.getString("3") != null) {
                        p.teleport(locationManager.getWarpLocation(3));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w4n)) {
                    if (cfg.getString("4") != null) {
                        p.teleport(locationManager.getWarpLocation(4));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w5n)) {
                    if (cfg.getString("5") != null) {
                        p.teleport(locationManager.getWarpLocation(5));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w6n)) {
                    if (cfg.getString("6") != null) {
                        p.teleport(locationManager.getWarpLocation(6));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(Data.w7n)) {
                    if (cfg.getString("7") != null) {
                        p.teleport(locationManager.getWarpLocation(7));
                    } else {
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§cDieser Warp wurde noch nicht gesetzt.");
                    }
                }
            } else if (event.getInventory().getTitle().equals(Data.einv)) {
                // In the extras menu the item name picks a submenu or an action; a name that
                // matches no case falls through the switch, leaving only the cancelled click.
                event.setCancelled(true);

                switch (event.getCurrentItem().getItemMeta().getDisplayName()) {
                    case "§cHüte": {
                        // The hat menu is rebuilt from extras.yml on every click with 27 slots:
                        // slots 0-9 filler, 10-16 hats 1 to 7, 17-26 filler. Its title "§cHüte" is
                        // what the hat branch further down matches.
                        final Inventory inventory = Bukkit.createInventory(null, 27, "§cHüte");

                        final File file = new File("plugins/LobbySystem/extras.yml");
                        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                        // Filler gets the display name "§a", which the hat and shoe branches use
                        // to ignore filler clicks. A missing material key makes Material.valueOf
                        // throw a NullPointerException, which is caught; an unknown material name
                        // throws IllegalArgumentException, which the catch does not cover.
                        final ItemStack glass = new ItemBuilder(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Platzhalter.Material")), 1, (short) cfg.getInt("LobbySystem.Items.Extras.Platzhalter.SUBID")).setDisplayName("§a").build();

                        for (int i = 0; i < 10; i++) {
                            inventory.setItem(i, glass);
                        }
                        // Hats are unnamed stacks of the configured material, so the hat branch
                        // puts whichever stack was clicked on the head.
                        inventory.setItem(10, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 1"))));
                        inventory.setItem(11, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 2"))));
                        inventory.setItem(12, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 3"))));
                        inventory.setItem(13, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 4"))));
                        inventory.setItem(14, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 5"))));
                        inventory.setItem(15, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 6"))));
                        inventory.setItem(16, new ItemStack(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Hüte.Hut 7"))));
                        for (int i = 17; i < 27; i++) {
                            inventory.setItem(i, glass);
                        }
                        p.openInventory(inventory);
                        break;
                    }
                    case "§cKöpfe": {
                        // Clicks in this prebuilt inventory reach the head branch below only if
                        // its title is exactly "§cKöpfe".
                        p.openInventory(LobbySystem.getInventoryManager().getInventory(InventoryType.SkullInventory));
                        break;
                    }
                    case "§cSchuhe": {
                        // The shoe menu has 27 slots: 0-10 filler, 11-15 the five leather boots,
                        // 16-26 filler.
                        final Inventory inventory = Bukkit.createInventory(null, 27, "§cSchuhe");

                        final File file = new File("plugins/LobbySystem/extras.yml");
                        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                        final ItemStack glass = new ItemBuilder(Material.valueOf(cfg.getString("LobbySystem.Items.Extras.Platzhalter.Material")), 1, (short) cfg.getInt("LobbySystem.Items.Extras.Platzhalter.SUBID")).setDisplayName("§a").build();
                        // The boot display names must match the cases in PlayerMoveListener, which
                        // picks the particle effect by the worn boots' name; the colour only
                        // changes how the leather looks.
                        final ItemStack boot1 = new ItemStack(Material.LEATHER_BOOTS);
                        final LeatherArmorMeta boot1m = (LeatherArmorMeta) boot1.getItemMeta();
                        boot1m.setDisplayName("§cLiebesschuhe");
                        boot1m.setColor(Color.RED);
                        boot1.setItemMeta(boot1m);
                        final ItemStack boot2 = new ItemStack(Material.LEATHER_BOOTS);
                        final LeatherArmorMeta boot2m = (LeatherArmorMeta) boot2.getItemMeta();
                        boot2m.setDisplayName("§5Musikschuhe");
                        boot2m.setColor(Color.PURPLE);
                        boot2.setItemMeta(boot2m);
                        final ItemStack boot3 = new ItemStack(Material.LEATHER_BOOTS);
                        final LeatherArmorMeta boot3m = (LeatherArmorMeta) boot3.getItemMeta();
                        boot3m.setDisplayName("§9Wasserschuhe");
                        boot3m.setColor(Color.BLUE);
                        boot3.setItemMeta(boot3m);
                        final ItemStack boot4 = new ItemStack(Material.LEATHER_BOOTS);
                        final LeatherArmorMeta boot4m = (LeatherArmorMeta) boot4.getItemMeta();
                        boot4m.setDisplayName("§6Feuerschuhe");
                        boot4m.setColor(Color.ORANGE);
                        boot4.setItemMeta(boot4m);
                        final ItemStack boot5 = new ItemStack(Material.LEATHER_BOOTS);
                        final LeatherArmorMeta boot5m = (LeatherArmorMeta) boot5.getItemMeta();
                        boot5m.setDisplayName("§fSchneeschuhe");
                        boot5m.setColor(Color.WHITE);
                        boot5.setItemMeta(boot5m);

                        for (int i = 0; i < 11; i++) {
                            inventory.setItem(i, glass);
                        }
                        inventory.setItem(11, boot1);
                        inventory.setItem(12, boot2);
                        inventory.setItem(13, boot3);
                        inventory.setItem(14, boot4);
                        inventory.setItem(15, boot5);
                        for (int i = 16; i < 27; i++) {
                            inventory.setItem(i, glass);
                        }
                        p.openInventory(inventory);
                        break;
                    }
                    // Setting helmet and boots to air removes any hat, head or effect boots, and
                    // also any helmet or boots the player had from elsewhere.
                    case "§cAlle Extras entfernen.":
                        p.sendMessage(Data.prefix + "§cAlle Extras wurden entfernt.");
                        p.closeInventory();
                        p.getInventory().setHelmet(new ItemStack(Material.AIR));
                        p.getInventory().setBoots(new ItemStack(Material.AIR));
                        break;
                }
            } else if (event.getInventory().getTitle().equals(this.cfg.getString("LobbySystem.Items.Spieler-Verstecker.Inventar Name").replaceAll("&", "§"))) {
                event.setCancelled(true);

                switch (event.getCurrentItem().getItemMeta().getDisplayName()) {
                    // Each choice adds the player to one of Data.allplayers, vipplayers and
                    // noplayers and removes them from the other two, so this menu leaves the
                    // player in just one set. PlayerJoinQuitListener uses vipplayers and noplayers
                    // to hide players who join later.
                    case "§aAlle Spieler sichtbar":
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§aDu siehst jetzt alle Spieler.");
                        Data.allplayers.add(p);
                        Data.vipplayers.remove(p);
                        Data.noplayers.remove(p);
                        // Showing every online player undoes hides left by an earlier VIP or none
                        // choice.
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            p.showPlayer(all);
                        }
                        break;
                    case "§5Nur VIPs sichtbar":
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§5Du siehst jetzt nur VIPs.");
                        Data.vipplayers.add(p);
                        Data.allplayers.remove(p);
                        Data.noplayers.remove(p);
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            // Players with lobby.vip are shown, also after "Keine Spieler sichtbar".
                            if (!all.hasPermission("lobby.vip")) {
                                p.hidePlayer(all);
                            } else {
                                p.showPlayer(all);
                            }
                        }
                        break;
                    case "§7Keine Spieler sichtbar":
                        p.closeInventory();
                        p.sendMessage(Data.prefix + "§7Du siehst jetzt keine Spieler mehr.");
                        Data.noplayers.add(p);
                        Data.allplayers.remove(p);
                        Data.vipplayers.remove(p);
                        // Only players online now are hidden here; players who join later are
                        // hidden by the join listener, because this player is now in noplayers.
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            p.hidePlayer(all);
                        }
                        break;
                }
            } else if (event.getInventory().getTitle().equals("§cKöpfe")) {
                event.setCancelled(true);

                // Heads are matched by display name against the Name setting of Kopf 1 to 7, and
                // the clicked stack itself becomes the helmet. Each comparison calls getSkull,
                // which reloads extras.yml, so clicking the seventh head reads the file eight
                // times: seven comparisons plus one for the message.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "1"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "1") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "2"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "2") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "3"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "3") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "4"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "4") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "5"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "5") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "6"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "6") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(getSkull("Name", "7"))) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "§7Du hast jetzt den Kopf von " + getSkull("Name", "7") + " §7auf");
                    p.getInventory().setHelmet(event.getCurrentItem());
                }
            } else if (event.getInventory().getTitle().equals("§cHüte")) {
                event.setCancelled(true);

                // Only a slot of the menu itself counts, not the own inventory below it, and the
                // filler is known by its name "§a", whatever material extras.yml gives it.
                if (event.getRawSlot() < event.getInventory().getSize() && !"§a".equals(event.getCurrentItem().getItemMeta().getDisplayName())) {
                    // Because the click is cancelled, the click itself does not move the item out
                    // of the menu; only setHelmet places it on the player.
                    p.getInventory().setHelmet(event.getCurrentItem());
                    p.closeInventory();
                }
            } else if (event.getInventory().getTitle().equals("§cSchuhe")) {
                event.setCancelled(true);

                if (event.getRawSlot() < event.getInventory().getSize() && !"§a".equals(event.getCurrentItem().getItemMeta().getDisplayName())) {
                    // Boots placed here are what PlayerMoveListener reads to choose the particle
                    // effect.
                    p.getInventory().setBoots(event.getCurrentItem());
                    p.closeInventory();
                }
            }
        } catch (final NullPointerException ignored) {

        }
    }

    /**
     * Reads extras.yml afresh on each call and returns a head's setting by number. "Name" gives
     * the name with & turned into §, "Kopf" gives the raw value, and any other type gives null. If
     * Kopf 1 has no Name, replaceAll throws on the first comparison in onClick, and the catch ends
     * the handler, so heads 2 to 7 can no longer be chosen either.
     */
    private String getSkull(final String type, final String number) {
        final File file = new File("plugins/LobbySystem/extras.yml");
        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        if (type.equals("Name")) {
            return cfg.getString("LobbySystem.Items.Extras.Köpfe.Kopf " + number + ".Name").replaceAll("&", "§");
        } else if (type.equals("Kopf")) {
            return cfg.getString("LobbySystem.Items.Extras.Köpfe.Kopf " + number + ".Kopf");
        } else {
            return null;
        }
    }

}

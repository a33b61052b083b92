/*
 * Builds three menus once, in the constructor, from the Data fields, the plugin config and
 * plugins/LobbySystem/extras.yml: a 9-slot item layout, a 45-slot extras menu and a 27-slot heads
 * menu. getInventory returns the same object on each call, so a change to a menu's contents is
 * seen by every later caller. The files are read only at construction, so edits to them show only
 * in a newly built manager.
 */
package de.PrisaVex.lobbysystem.utils.manager;

import de.PrisaVex.lobbysystem.Data;
import de.PrisaVex.lobbysystem.LobbySystem;
import de.PrisaVex.lobbysystem.utils.InventoryType;
import de.PrisaVex.lobbysystem.utils.builder.ItemBuilder;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * This class represents a manager for different inventories.
 */
public class InventoryManager {

    /**
     * Nine slots with no owner and an empty title; only the constructor puts items into it.
     */
    private final Inventory playerInventory = Bukkit.createInventory (null, 9, "");
    private final Inventory extrasInventory;
    private final Inventory skullInventory;

    public InventoryManager(){
        // Configured slots are 1-based, so subtracting 1 makes slot 1 index 0 and slot 9 index 8.
        // A slot of 0 or above 9 falls outside the nine indexes. Material.valueOf throws
        // IllegalArgumentException for a name that is not a Material constant, which stops the
        // constructor.
        playerInventory.setItem(Data.telslot -1, new ItemBuilder(Material.valueOf(Data.telmat), Data.telanzahl, (short) Data.telsubid).setDisplayName(Data.telname).build());
        playerInventory.setItem(Data.eslot - 1, new ItemBuilder(Material.valueOf(Data.emat)).setDisplayName(Data.ename).build());


        FileConfiguration cfg = LobbySystem.getInstance().getConfig();
        // Every "&" in the display name becomes "§", the formatting sign, so "&aVerstecken" turns
        // into "§aVerstecken".
        playerInventory.setItem(cfg.getInt("LobbySystem.Items.Spieler-Verstecker.Slot") - 1, new ItemBuilder(Material.valueOf(cfg.getString("LobbySystem.Items.Spieler-Verstecker.Material"))).setDisplayName(cfg.getString("LobbySystem.Items.Spieler-Verstecker.DisplayName").replaceAll("&", "§")).build());

        File extrasFile = new File("plugins/LobbySystem/extras.yml");
        YamlConfiguration extrasConfig = YamlConfiguration.loadConfiguration(extrasFile);
        // The filler pane's material and data value come from extras.yml. Its name "§a" is a
        // colour code with no text, so the item shows no visible name.
        ItemStack glass = new ItemBuilder(Material.valueOf(extrasConfig.getString("LobbySystem.Items.Extras.Platzhalter.Material")), 1, (short) extrasConfig.getInt("LobbySystem.Items.Extras.Platzhalter.SUBID")).setDisplayName("§a").build();

        extrasInventory = Bukkit.createInventory(null, 45, Data.einv);

        // The layout is filler at 0–12, heads at 13, filler at 14–18, hats at 19, filler at 20–24,
        // shoes at 25, filler at 26–30, remove-all at 31 and filler at 32–44, so all 45 slots get
        // an item.
        for(int i = 0; i < 13; i++) {
            extrasInventory.setItem(i, glass);
        }

        // SKULL_ITEM with data value 3 is a player head. Its owner is the "Kopf 1" head, the same
        // one that fills the first head slot of the heads menu.
        extrasInventory.setItem(13, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName("§cKöpfe").setSkullOwner(extrasConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 1.Kopf")).build());
        extrasInventory.setItem(14, glass);
        extrasInventory.setItem(15, glass);
        extrasInventory.setItem(16, glass);
        extrasInventory.setItem(17, glass);
        extrasInventory.setItem(18, glass);
        extrasInventory.setItem(19, new ItemBuilder(Material.SPONGE).setDisplayName("§cHüte").build());
        extrasInventory.setItem(20, glass);
        extrasInventory.setItem(21, glass);
        extrasInventory.setItem(22, glass);
        extrasInventory.setItem(23, glass);
        extrasInventory.setItem(24, glass);
        extrasInventory.setItem(25, new ItemBuilder(Material.LEATHER_BOOTS).setDisplayName("§cSchuhe").build());
        extrasInventory.setItem(26, glass);
        extrasInventory.setItem(27, glass);
        extrasInventory.setItem(28, glass);
        extrasInventory.setItem(29, glass);
        extrasInventory.setItem(30, glass);
        extrasInventory.setItem(31, new ItemBuilder(Material.BARRIER).setDisplayName("§cAlle Extras entfernen.").build());

        for(int i = 32; i < 45; i++) {
            extrasInventory.setItem(i, glass);
        }

        skullInventory = Bukkit.createInventory(null, 27, "§cKöpfe");

        // This reads the same extras.yml a second time, so skullGlass comes from the same keys as
        // glass.
        File skullFile = new File("plugins/LobbySystem/extras.yml");
        YamlConfiguration skullConfig = YamlConfiguration.loadConfiguration(skullFile);
        ItemStack skullGlass = new ItemBuilder(Material.valueOf(skullConfig.getString("LobbySystem.Items.Extras.Platzhalter.Material")), 1, (short) skullConfig.getInt("LobbySystem.Items.Extras.Platzhalter.SUBID")).setDisplayName("§a").build();

        // The 27 slots form three rows of nine. Filler covers 0–9 and 17–26, which leaves slots
        // 10–16, the second to eighth slots of the middle row, for the seven heads.
        for(int i = 0; i < 10; i++) {
            skullInventory.setItem(i, skullGlass);
        }

        // Head N takes its name from "Kopf N.Name", with "&" changed to "§", and its owner from
        // "Kopf N.Kopf". It goes in slot 9 + N, so head 1 sits at 10 and head 7 at 16.
        skullInventory.setItem(10, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 1.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 1.Kopf")).build());
        skullInventory.setItem(11, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 2.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 2.Kopf")).build());
        skullInventory.setItem(12, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 3.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 3.Kopf")).build());
        skullInventory.setItem(13, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 4.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 4.Kopf")).build());
        skullInventory.setItem(14, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 5.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 5.Kopf")).build());
        skullInventory.setItem(15, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 6.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 6.Kopf")).build());
        skullInventory.setItem(16, new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 7.Name").replaceAll("&", "§")).setSkullOwner(skullConfig.getString("LobbySystem.Items.Extras.Köpfe.Kopf 7.Kopf")).build());

        for(int i = 17; i < 27; i++) {
            skullInventory.setItem(i, skullGlass);
        }
    }

    /**
     * Gets an inventory.
     * @param inventoryType is the type of inventory which you want to get.
     * @return the created {@link Inventory}
     */
    public Inventory getInventory(InventoryType inventoryType) {
        if (inventoryType == InventoryType.PlayerInventory) {
            return playerInventory;
        } else if (inventoryType == InventoryType.ExtrasInventory) {
            return extrasInventory;
        } else if (inventoryType == InventoryType.SkullInventory) {
            return skullInventory;
        }
        // Reached for TeleporterInventory and for a null argument, since no menu is built for
        // either, so callers get null.
        return null;
    }
}

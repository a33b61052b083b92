/*
 * Reads the spawn and up to seven numbered warps from plugins/LobbySystem/locations.yml once, in
 * the constructor, and then serves them from memory. Each point is a section with world, X, Y, Z,
 * yaw and pitch keys, and a missing section leaves its value null. Later changes to the file are
 * not seen by an existing instance.
 */
package de.PrisaVex.lobbysystem.utils.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * This class represents a manager for locations.
 */
public class LocationManager {

    /**
     * Index N holds warp N from key "N", for 1 to 7. Index 0 and the warps that are not set stay
     * null.
     */
    private final List<Location> warpLocations = new ArrayList<>(Collections.nCopies(8, null));
    /**
     * Stays null when locations.yml has no Spawn key; getSpawnLocation then returns null.
     */
    private Location spawnLocation;

    public LocationManager() {
        File file = new File("plugins/LobbySystem/locations.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        if (cfg.getString("Spawn") != null) {
            // Bukkit.getWorld gives null for a world name that is not loaded, which leaves the
            // Location without a world. A missing coordinate reads as 0.0.
            spawnLocation = new Location(Bukkit.getWorld(cfg.getString("Spawn.world")), cfg.getDouble("Spawn.X"), cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"));
            // Yaw and pitch are read as doubles and narrowed to the float that Location stores.
            spawnLocation.setYaw((float) cfg.getDouble("Spawn.yaw"));
            spawnLocation.setPitch((float) cfg.getDouble("Spawn.pitch"));
        }

        // Warp "1" goes to index 1, so the warp number equals the list index. The blocks for 2 to
        // 7 repeat this pattern with their own key.
        if(cfg.getString("1") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("1.world")), cfg.getDouble("1.X"), cfg.getDouble("1.Y"), cfg.getDouble("1.Z"));
            location.setYaw((float) cfg.getDouble("1.yaw"));
            location.setPitch((float) cfg.getDouble("1.pitch"));
            warpLocations.set(1, location);
        }

        if(cfg.getString("2") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("2.world")), cfg.getDouble("2.X"), cfg.getDouble("2.Y"), cfg.getDouble("2.Z"));
            location.setYaw((float) cfg.getDouble("2.yaw"));
            location.setPitch((float) cfg.getDouble("2.pitch"));
            warpLocations.set(2, location);
        }

        if(cfg.getString("3") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("3.world")), cfg.getDouble("3.X"), cfg.getDouble("3.Y"), cfg.getDouble("3.Z"));
            location.setYaw((float) cfg.getDouble("3.yaw"));
            location.setPitch((float) cfg.getDouble("3.pitch"));
            warpLocations.set(3, location);
        }

        if(cfg.getString("4") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("4.world")), cfg.getDouble("4.X"), cfg.getDouble("4.Y"), cfg.getDouble("4.Z"));
            location.setYaw((float) cfg.getDouble("4.yaw"));
            location.setPitch((float) cfg.getDouble("4.pitch"));
            warpLocations.set(4, location);
        }

        if(cfg.getString("5") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("5.world")), cfg.getDouble("5.X"), cfg.getDouble("5.Y"), cfg.getDouble("5.Z"));
            location.setYaw((float) cfg.getDouble("5.yaw"));
            location.setPitch((float) cfg.getDouble("5.pitch"));
            warpLocations.set(5, location);
        }

        if(cfg.getString("6") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("6.world")), cfg.getDouble("6.X"), cfg.getDouble("6.Y"), cfg.getDouble("6.Z"));
            location.setYaw((float) cfg.getDouble("6.yaw"));
            location.setPitch((float) cfg.getDouble("6.pitch"));
            warpLocations.set(6, location);
        }

        if(cfg.getString("7") != null) {
            Location location = new Location(Bukkit.getWorld(cfg.getString("7.world")), cfg.getDouble("7.X"), cfg.getDouble("7.Y"), cfg.getDouble("7.Z"));
            location.setYaw((float) cfg.getDouble("7.yaw"));
            location.setPitch((float) cfg.getDouble("7.pitch"));
            warpLocations.set(7, location);
        }
    }

    /**
     * May return null; see spawnLocation.
     */
    public Location getSpawnLocation() {
        return spawnLocation;
    }

    /**
     * Takes the warp number, the config key. Unset warps and out-of-range numbers give null.
     */
    public Location getWarpLocation(int number) {
        // Valid indexes are 0 to 7, where index 0 is always null. For example, 3 returns warp "3",
        // while 8 or -1 returns null instead of throwing IndexOutOfBoundsException.
        if (number >= 0 && number < warpLocations.size()) {
            return warpLocations.get(number);
        }
        return null;
    }
}

// Stand-in for the Bukkit API: a loaded world, known by its name, with its PVP flag.
package org.bukkit;

public class World {

    private final String name;
    private boolean pvp = true;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPVP(boolean pvp) {
        this.pvp = pvp;
        System.out.println("[" + name + "] PVP: " + this.pvp);
    }
}

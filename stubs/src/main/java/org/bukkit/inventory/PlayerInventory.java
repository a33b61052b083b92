// Stand-in for the Bukkit API: a player's own inventory, 36 slots (the hotbar first) and the helmet and boots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private ItemStack helmet;
    private ItemStack boots;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }
}

// Stand-in for the Bukkit API: a player clicks a slot of the open inventory or, past its last slot, of the own one below it.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int slot;

    /** The slot counts on past the open inventory's last slot into the own one, from its slot 0. */
    public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return slot < inventory.getSize() ? inventory.getItem(slot) : whoClicked.getInventory().getItem(slot - inventory.getSize());
    }
}

// Stand-in for the Bukkit API: an inventory with a title and numbered slots.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /** Fills the slots from the first on; the slots past the given items are emptied. */
    public void setContents(ItemStack[] items) {
        for (int slot = 0; slot < contents.length; slot++) {
            contents[slot] = slot < items.length ? items[slot] : null;
        }
    }

    public void clear() {
        setContents(new ItemStack[0]);
    }

    /** The slots that hold an item, as "slot=item", the first slot counted as 0. */
    @Override
    public String toString() {
        StringBuilder items = new StringBuilder();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                items.append(items.length() == 0 ? "" : ", ").append(slot).append('=').append(contents[slot]);
            }
        }
        return items.toString();
    }
}

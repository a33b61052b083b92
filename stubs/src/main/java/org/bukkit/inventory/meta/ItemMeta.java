// Stand-in for the Bukkit API: the display name of an item.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives only the quoted display name, or nothing, unlike Bukkit's meta, whose text lists all
     * its fields.
     */
    @Override
    public String toString() {
        return displayName == null ? "" : " \"" + displayName + "\"";
    }
}

// Stand-in for the Bukkit API: the materials that the plug-in and its bundled config.yml and extras.yml name.
package org.bukkit;

public enum Material {
    AIR, ANVIL, BARRIER, BED, BLAZE_ROD, BOW, CHEST, COMPASS, DIAMOND_SWORD, FEATHER, GLASS, GOLD_BLOCK, GRASS, INK_SACK,
    IRON_SWORD, LEATHER_BOOTS, MAGMA_CREAM, MELON, PUMPKIN, SKULL_ITEM, SPONGE, STAINED_GLASS_PANE, TNT, WOOD
}

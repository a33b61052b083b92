package de.PrisaVex.lobbysystem.utils;

/**
 * This class represents an enum for inventory types.
 */
public enum InventoryType {
    /**
     * Keys for InventoryManager.getInventory, one per inventory it builds.
     */
    PlayerInventory,
    ExtrasInventory,
    SkullInventory,
    /**
     * Named by PlayerInteractListener only. InventoryManager builds no such inventory: InteractListener
     * builds the teleporter menu itself.
     */
    TeleporterInventory
}

// Stand-in for the host's item container ids.
package net.runelite.api;

public enum InventoryID {
    INVENTORY,
    EQUIPMENT
}

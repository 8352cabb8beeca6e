// Stand-in for the host's item container (equipment, inventory), indexed by slot.
package net.runelite.api;

public class ItemContainer {
    private final Item[] items;

    public ItemContainer(Item... items) {
        this.items = items;
    }

    public Item getItem(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : null;
    }

    public Item[] getItems() {
        return items;
    }
}

// Stand-in for the host's NPC.
package net.runelite.api;

import java.util.concurrent.atomic.AtomicInteger;

import net.runelite.api.coords.WorldPoint;

/**
 * Indexes come from a shared counter, not from the client's NPC slot.
 */
public class NPC extends Actor {
    private static final AtomicInteger NEXT_INDEX = new AtomicInteger();
    private final int index = NEXT_INDEX.getAndIncrement();

    public NPC(int id, String name, WorldPoint worldLocation) {
        super(id, name, worldLocation);
    }

    public int getIndex() {
        return index;
    }
}

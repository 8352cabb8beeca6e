// Stand-in for the host's GroundObjectSpawned event.
package net.runelite.api.events;

import net.runelite.api.GroundObject;

/**
 * Has no getTile, unlike RuneLite's event.
 */
public class GroundObjectSpawned {
    private final GroundObject groundObject;

    public GroundObjectSpawned(GroundObject groundObject) {
        this.groundObject = groundObject;
    }

    public GroundObject getGroundObject() {
        return groundObject;
    }
}

// Stand-in for the host's GroundObjectDespawned event.
package net.runelite.api.events;

import net.runelite.api.GroundObject;

/**
 * Has no getTile, unlike RuneLite's event.
 */
public class GroundObjectDespawned {
    private final GroundObject groundObject;

    public GroundObjectDespawned(GroundObject groundObject) {
        this.groundObject = groundObject;
    }

    public GroundObject getGroundObject() {
        return groundObject;
    }
}

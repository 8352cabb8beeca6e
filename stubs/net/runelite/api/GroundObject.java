// Stand-in for the host's ground object.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GroundObject extends TileObject {
    public GroundObject(int id, WorldPoint worldLocation) {
        super(id, worldLocation);
    }
}

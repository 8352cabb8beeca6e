// Stand-in for the host's tile object: an object with an id on one world tile.
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject {
    private final int id;
    private final WorldPoint worldLocation;

    public TileObject(int id, WorldPoint worldLocation) {
        this.id = id;
        this.worldLocation = worldLocation;
    }

    public int getId() {
        return id;
    }

    /**
     * Gives the world x, whereas RuneLite's TileObject.getX gives the local scene coordinate.
     */
    public int getX() {
        return worldLocation.getX();
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public LocalPoint getLocalLocation() {
        return LocalPoint.fromWorld(Static.getClient(), worldLocation);
    }

    public Shape getCanvasTilePoly() {
        return Perspective.getCanvasTilePoly(Static.getClient(), getLocalLocation());
    }
}

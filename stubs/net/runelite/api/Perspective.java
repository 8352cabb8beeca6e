// Stand-in for the host's projection: a plain top-down view, TILE_SIZE canvas pixels a scene tile.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public final class Perspective {
    public static final int LOCAL_TILE_SIZE = 128;
    public static final int TILE_SIZE = 32;

    private Perspective() {
    }

    public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
        if (point == null) {
            return null;
        }
        // Snaps to the tile's corners without using the client, whereas RuneLite projects the
        // corners through the camera and terrain height.
        int x = point.getX() / LOCAL_TILE_SIZE * TILE_SIZE;
        int y = point.getY() / LOCAL_TILE_SIZE * TILE_SIZE;
        return new Polygon(new int[]{x, x + TILE_SIZE, x + TILE_SIZE, x}, new int[]{y, y, y + TILE_SIZE, y + TILE_SIZE}, 4);
    }

    public static Point localToCanvas(Client client, LocalPoint point, int plane) {
        if (point == null || plane != client.getPlane()) {
            return null;
        }
        return new Point(point.getX() * TILE_SIZE / LOCAL_TILE_SIZE, point.getY() * TILE_SIZE / LOCAL_TILE_SIZE);
    }

    public static Point tileCenter(Client client, WorldPoint point) {
        return localToCanvas(client, LocalPoint.fromWorld(client, point), point.getPlane());
    }
}

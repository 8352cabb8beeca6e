// Stand-in for the host's scene-local point: 128 units a tile, from the scene's south-west corner.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint {
    public static final int SCENE_SIZE = 104;

    private final int x;
    private final int y;

    public LocalPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The centre of the world tile in the loaded scene, or null when it is not in it. */
    public static LocalPoint fromWorld(Client client, WorldPoint world) {
        int sceneX = world.getX() - client.getBaseX();
        int sceneY = world.getY() - client.getBaseY();
        if (world.getPlane() != client.getPlane() || sceneX < 0 || sceneY < 0 || sceneX >= SCENE_SIZE || sceneY >= SCENE_SIZE) {
            return null;
        }
        return new LocalPoint(sceneX * 128 + 64, sceneY * 128 + 64);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}

// Stand-in for the host's GameObjectSpawned event.
package net.runelite.api.events;

import net.runelite.api.GameObject;
import net.runelite.api.Tile;

public class GameObjectSpawned {
    private final GameObject gameObject;

    public GameObjectSpawned(GameObject gameObject) {
        this.gameObject = gameObject;
    }

    public GameObject getGameObject() {
        return gameObject;
    }

    /**
     * Builds a new tile on each call rather than returning the scene's tile.
     */
    public Tile getTile() {
        return new Tile(gameObject.getWorldLocation());
    }
}

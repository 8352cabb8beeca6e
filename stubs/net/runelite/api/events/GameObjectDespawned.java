// Stand-in for the host's GameObjectDespawned event.
package net.runelite.api.events;

import net.runelite.api.GameObject;

/**
 * Has no getTile, unlike RuneLite's event.
 */
public class GameObjectDespawned {
    private final GameObject gameObject;

    public GameObjectDespawned(GameObject gameObject) {
        this.gameObject = gameObject;
    }

    public GameObject getGameObject() {
        return gameObject;
    }
}

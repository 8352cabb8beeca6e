/*
 * Tracks graphics objects with any of four tile ids in a list that getFlippingTiles returns
 * directly, not as a copy. Each game tick drops tiles that report finished. An NPC animation
 * change clears the list unless it is the one excluded animation id. init resets the list for
 * reuse. Every id is read from pathIds, which the static block fills before any instance can be
 * built.
 */
package gg.normetro.toa.domain.path;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.Subscribe;

/**
 * Wrapper for attainable information about the boss Amascut
 */
@Singleton
public class Amascut {

    private static int[] pathIds;
    private final List<GraphicsObject> flippingTiles;
    private int lastSpawn;

    public Amascut() {
        flippingTiles = new ArrayList<>();
        lastSpawn = pathIds[0];
    }

    public List<GraphicsObject> getFlippingTiles() {
        return flippingTiles;
    }

    @Subscribe
    public void onGraphicsObjectSpawned(GraphicsObjectCreated event) {
        GraphicsObject object = event.getGraphicsObject();
        int id = object.getId();
        // Slots 1 through 4 hold the tile ids. Slot 0 seeds lastSpawn and slot 5 is the excluded
        // animation.
        if (id == pathIds[1] || id == pathIds[2] || id == pathIds[3] || id == pathIds[4]) {
            flippingTiles.add(object);
        }
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        // removeIf edits the list in place, so callers already holding getFlippingTiles see
        // finished tiles vanish.
        flippingTiles.removeIf(GraphicsObject::finished);
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();
        if (actor instanceof Player) {
            return;
        }
        NPC npc = (NPC) actor;
        int animation = npc.getAnimation();
        // pathIds[5] is the only NPC animation that keeps the tracked tiles.
        if (animation == pathIds[5]) {
            return;
        }
        flippingTiles.clear();
    }

    public void init() {
        this.lastSpawn = pathIds[0];
        flippingTiles.clear();
    }

    static {
        initIds();
    }

    private static void initIds() {
        pathIds = new int[6];
        pathIds[0] = 0;
        pathIds[1] = 2220;
        pathIds[2] = 2221;
        pathIds[3] = 2222;
        pathIds[4] = 2223;
        pathIds[5] = 9685;
    }
}

// Stand-in for the host's actor: an NPC or player standing on a world tile.
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Actor {
    private int id;
    private final String name;
    private int animation = -1;
    private boolean dead;
    private final WorldPoint worldLocation;

    public Actor(int id, String name, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public boolean isAnimating() {
        return animation != -1;
    }

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    /** The outline of the tile the actor stands on, or null when it is outside the scene. */
    public Shape getConvexHull() {
        LocalPoint local = LocalPoint.fromWorld(Static.getClient(), worldLocation);
        return local == null ? null : Perspective.getCanvasTilePoly(Static.getClient(), local);
    }

    public int distanceTo(Actor other) {
        return worldLocation.distanceTo(other.getWorldLocation());
    }
}

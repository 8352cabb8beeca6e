// Stand-in for the host's projectile.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

/**
 * Values are fixed, whereas a RuneLite projectile also reports its moving position.
 */
public class Projectile {
    private final int id;
    private final int endCycle;
    private final LocalPoint target;

    public Projectile(int id, int endCycle, LocalPoint target) {
        this.id = id;
        this.endCycle = endCycle;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public int getEndCycle() {
        return endCycle;
    }

    public LocalPoint getTarget() {
        return target;
    }
}

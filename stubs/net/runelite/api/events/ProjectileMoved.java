// Stand-in for the host's ProjectileMoved event.
package net.runelite.api.events;

import net.runelite.api.Projectile;

/**
 * Carries no position, unlike RuneLite's event.
 */
public class ProjectileMoved {
    private final Projectile projectile;

    public ProjectileMoved(Projectile projectile) {
        this.projectile = projectile;
    }

    public Projectile getProjectile() {
        return projectile;
    }
}

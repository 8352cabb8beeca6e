// Stand-in for the scripting helpers' reach check; the stand-in scene has no walls, so an actor on the local player's plane is in reach.
package net.unethicalite.api.movement;

import net.runelite.api.Actor;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class Reachable {
    private Reachable() {
    }

    public static boolean isInteractable(Actor actor) {
        Player local = Static.getClient().getLocalPlayer();
        return local != null && actor.getWorldLocation().getPlane() == local.getWorldLocation().getPlane();
    }
}

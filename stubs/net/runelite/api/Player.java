// Stand-in for the host's player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    private int poseAnimation = -1;

    public Player(String name, WorldPoint worldLocation) {
        super(-1, name, worldLocation);
    }

    public int getPoseAnimation() {
        return poseAnimation;
    }

    public void setPoseAnimation(int poseAnimation) {
        this.poseAnimation = poseAnimation;
    }
}

// Stand-in for the host's player variable ids.
package net.runelite.api;

public enum VarPlayer {
    ATTACK_STYLE(43),
    HP_HUD_NPC_ID(1683);

    private final int id;

    VarPlayer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

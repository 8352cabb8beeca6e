// Stand-in for the host's menu action opcodes; NPC options take 9 to 13.
package net.runelite.api;

public enum MenuAction {
    WIDGET_TARGET_ON_NPC(8),
    NPC_SECOND_OPTION(10);

    private final int id;

    MenuAction(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

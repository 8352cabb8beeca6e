// Stand-in for the host's NpcChanged event.
package net.runelite.api.events;

import net.runelite.api.NPC;

public class NpcChanged {
    private final NPC npc;

    public NpcChanged(NPC npc) {
        this.npc = npc;
    }

    public NPC getNpc() {
        return npc;
    }
}

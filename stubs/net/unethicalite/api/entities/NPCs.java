// Stand-in for the scripting helpers' NPC queries over the client's NPCs.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class NPCs {
    private NPCs() {
    }

    public static NPC getNearest(int... ids) {
        return nearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
    }

    public static NPC getNearest(String... names) {
        return nearest(npc -> npc.getName() != null && Arrays.asList(names).contains(npc.getName()));
    }

    private static NPC nearest(Predicate<NPC> filter) {
        Player local = Static.getClient().getLocalPlayer();
        return Static.getClient().getNpcs().stream().filter(filter)
                .min(Comparator.comparingInt(npc -> local == null ? 0 : npc.distanceTo(local)))
                .orElse(null);
    }
}

/*
 * Keeps a live list of NPCs carrying the broken-boulder id. Such NPCs are added on spawn and
 * removed on despawn, so the list follows the boulders present in the scene, and init empties it.
 * The id comes from a one-slot array that the static block fills before BOULDER_BROKEN is
 * assigned.
 */
package gg.normetro.toa.domain.path;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class Apmeken {

    /**
     * The ID of a broken boulder after the boulder has been destroyed.
     */
    public static final int BOULDER_BROKEN;
    private static int[] boulderIds;
    private final List<NPC> brokenBoulders;

    static {
        initIds();

        // initIds must run first, because boulderIds is null until it does.
        BOULDER_BROKEN = boulderIds[0];
    }

    {
        brokenBoulders = new ArrayList<>();
    }

    public List<NPC> getBrokenBoulders() {
        return brokenBoulders;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        int id = npc.getId();
        if (id == BOULDER_BROKEN) {
            brokenBoulders.add(npc);
        }
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event) {
        NPC npc = event.getNpc();
        int id = npc.getId();
        if (id == BOULDER_BROKEN) {
            // Removal matches by equals, so despawning a boulder that was never added leaves the
            // list unchanged.
            brokenBoulders.remove(npc);
        }
    }

    private static void initIds() {
        boulderIds = new int[1];
        boulderIds[0] = 11783;
    }

    /**
     * Clears the same instance that getBrokenBoulders hands out.
     */
    public void init() {
        brokenBoulders.clear();
    }
}

/*
 * Gathers hazards from scene events into three sets. Game objects whose id is one of six splat ids
 * go into splats, and objects with the barrier id go into barriers. NPCs with either the wave id
 * or the blood cloud id go into waves. Only splats shrink in this class, on a game object despawn.
 * The getters return the live sets, not copies.
 */
package gg.normetro.toa.domain.path;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

public class Crondis {

    /**
     * Object ID of Crondis's barrier
     */
    private static final int BARRIER_ID;
    /**
     * NPC ID of Crondis's wave
     */
    private static final int WAVE_ID;
    private static final int CRONDIS_DOOR_ID;
    private static final int BLOOD_CLOUD_ID;
    private static final int MAGIC_PROJECTILE_ID;
    private static int[] hazardIds;
    private static final List<Integer> POISON_SPLAT_IDS;
    private static final int ZEBAK_ID;
    private final Set<GameObject> splats;
    private final Set<NPC> waves;
    private final Set<GameObject> barriers;

    static {
        // initIds must run before the assignments below, since each one reads a slot of hazardIds.
        initIds();
        ZEBAK_ID = hazardIds[3];
        CRONDIS_DOOR_ID = hazardIds[4];
        BLOOD_CLOUD_ID = hazardIds[2];
        MAGIC_PROJECTILE_ID = hazardIds[5];
        BARRIER_ID = hazardIds[0];
        WAVE_ID = hazardIds[1];
        // Slots 6 through 11 become an immutable list in order. contains compares boxed values
        // with equals, so an id of 45572 matches slot 8.
        POISON_SPLAT_IDS = List.of(
                hazardIds[6],
                hazardIds[7],
                hazardIds[8],
                hazardIds[9],
                hazardIds[10],
                hazardIds[11]
        );
    }

    {
        splats = new HashSet<>();
    }

    public Set<GameObject> getSplats() {
        return splats;
    }

    public Set<NPC> getWaves() {
        return waves;
    }

    public Set<GameObject> getBarriers() {
        return barriers;
    }

    {
        // Instance initializer blocks run in textual order before the constructor. All three sets
        // therefore exist before any handler fires.
        waves = new HashSet<>();
    }

    {
        barriers = new HashSet<>();
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event) {
        GameObject gameObject = event.getGameObject();
        int id = gameObject.getId();
        // Both checks always run, but the splat ids and the barrier id are distinct, so an object
        // lands in at most one set.
        if (POISON_SPLAT_IDS.contains(id)) {
            splats.add(gameObject);
        }
        if (id == BARRIER_ID) {
            barriers.add(gameObject);
        }
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        int id = npc.getId();
        // Both WAVE_ID and BLOOD_CLOUD_ID are added to the waves set.
        if (id == WAVE_ID) {
            waves.add(npc);
        }
        if (id == BLOOD_CLOUD_ID) {
            waves.add(npc);
        }
    }

    @Subscribe
    public void onGameObjectDespawned(GameObjectDespawned event) {
        // The despawned object is not filtered by id. HashSet.remove ignores objects it does not
        // hold, so despawns of other objects leave splats as it was.
        splats.remove(event.getGameObject());
    }

    private static void initIds() {
        hazardIds = new int[12];
        hazardIds[0] = 43876;
        hazardIds[1] = 11744;
        hazardIds[2] = 11743;
        hazardIds[3] = 11730;
        hazardIds[4] = 46161;
        hazardIds[5] = 2176;
        hazardIds[6] = 45570;
        hazardIds[7] = 45571;
        hazardIds[8] = 45572;
        hazardIds[9] = 45573;
        hazardIds[10] = 45574;
        hazardIds[11] = 45575;
    }
}

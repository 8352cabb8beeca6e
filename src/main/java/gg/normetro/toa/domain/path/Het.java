package gg.normetro.toa.domain.path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

/**
 * Event-fed state shared as one instance; the getters hand out the live collections, so callers
 * see and can alter tracking directly.
 */
@Singleton
public class Het
{
    public static final int PICKAXE_STATUE = 45468;
    private static final int PICKABLE_MIRROR_ID = 45455;

    /**
     * Marks are kept in spawn order, and each qualifying explosion removes the oldest one.
     */
    private final Queue<Mark> marks = new LinkedList<>();
    private final Set<TileObject> mirrors = new HashSet<>();
    private final List<NPC> orbs = new ArrayList<>();

    @Inject
    private Client client;
    private int lastExplosion;

    private NPC akkha;
    private GameObject pickaxeStatue;

    private int lastMarkAdded;

    public void init()
    {
        // Adds to whatever is already tracked without clearing; it runs again on every LOADING
        // state.
        mirrors.addAll(TileObjects.getAll(PICKABLE_MIRROR_ID));
    }

    @Subscribe
    public void onGraphicsObjectSpawned(GraphicsObjectCreated evt)
    {
        GraphicsObject graphicsObject = evt.getGraphicsObject();
        WorldPoint world = WorldPoint.fromLocal(client, graphicsObject.getLocation());
        // Explosions under 6 tiles from any player are ignored entirely and do not reset the
        // explosion timer.
        if (Players.getAll(p -> p.getWorldLocation().distanceTo(world) < 6).size() > 0)
        {
            return;
        }

        int tick = client.getTickCount();
        int id = evt.getGraphicsObject().getId();
        if (id != 2259 && id != 2258 && id != 2257 && id != 2256)
        {
            return;
        }

        // An explosion away from players consumes the oldest pending mark
        if ((tick - lastExplosion > 1) && (tick - lastMarkAdded > 1))
        {
            lastExplosion = tick;
            // On an empty queue the explosion still counts for the tick gap but removes nothing.
            if (!marks.isEmpty())
            {
                marks.remove();
            }
        }
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned evt)
    {
        GameObject go = evt.getGameObject();

        if (go.getId() == PICKABLE_MIRROR_ID)
        {
            mirrors.add(go);
        }

        Mark match = Mark.forObjectId(go.getId());
        if (match != null)
        {
            marks.add(match);
            // Recording this stops an explosion in the same or the next tick from consuming the
            // mark just added.
            lastMarkAdded = client.getTickCount();
        }

        if (go.getId() == PICKAXE_STATUE)
        {
            this.pickaxeStatue = go;
        }
    }

    @Subscribe
    public void onGameObjectDespawned(GameObjectDespawned evt)
    {
        GameObject go = evt.getGameObject();

        if (go.getId() == PICKABLE_MIRROR_ID)
        {
            mirrors.remove(go);
        }

        if (go.getId() == PICKAXE_STATUE)
        {
            this.pickaxeStatue = null;
        }
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned evt)
    {
        if (evt.getNpc().getId() == 11790 ||
                evt.getNpc().getId() == 11791 ||
                evt.getNpc().getId() == 11792)
        {
            this.akkha = evt.getNpc();
            // A new boss NPC starts a fresh mark sequence.
            marks.clear();
        }

        if (evt.getNpc().getId() == 11708)
        {
            orbs.add(evt.getNpc());
        }
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned despawned)
    {
        if (despawned.getNpc().getId() == 11708)
        {
            orbs.remove(despawned.getNpc());
        }
    }

    @Subscribe
    public void onGameStateChanged(GameStateChanged changed)
    {
        if (changed.getGameState() == GameState.LOADING)
        {
            this.init();
        }
    }

    public Queue<Mark> getMarks()
    {
        return marks;
    }

    public Set<TileObject> getMirrors()
    {
        return mirrors;
    }

    public List<NPC> getOrbs()
    {
        return orbs;
    }

    public NPC getAkkha()
    {
        return akkha;
    }

    public enum Mark
    {
        DEATH(45871, 34, 33),
        FIRE(45868, 31, 33),
        LIGHTNING(45869, 34, 30),
        AIR(45870, 31, 30);

        private final int objectId;
        private final int regionX;
        private final int regionY;

        Mark(int objectId, int regionX, int regionY)
        {
            this.objectId = objectId;
            this.regionX = regionX;
            this.regionY = regionY;
        }

        /**
         * Returns null for any id without a matching mark.
         */
        public static Mark forObjectId(int id)
        {
            for (Mark mark : Mark.values())
            {
                if (mark.getObjectId() == id)
                {
                    return mark;
                }
            }

            return null;
        }

        public WorldPoint getWorldPoint(Client client)
        {
            // The fixed region coordinates on plane 1 are mapped into the current instance; the
            // result is null when no instance point exists.
            RegionPoint rp = new RegionPoint(regionX, regionY, 1, 14676);
            Collection<WorldPoint> cvt = WorldPoint.toLocalInstance(client, rp.toWorld());
            return cvt.stream().findFirst().orElse(null);
        }

        public int getObjectId()
        {
            return objectId;
        }
    }
}

package gg.normetro.toa;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.inject.Guice;
import com.google.inject.Injector;

import com.openosrs.client.util.WeaponMap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GroundObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.VarPlayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * The host's part for the tests: SquireTOA loaded through the stand-in loader on a fresh client.
 */
public abstract class HostTest {
    protected final Client client = new Client();
    protected Player player;
    protected Injector injector;
    protected EventBus bus;
    protected PluginManager plugins;
    protected SquireTOA toa;

    @BeforeEach
    void startPlugin() throws Exception {
        Static.setClient(client);
        WeaponMap.StyleMap.clear();
        player = new Player("Player", new WorldPoint(1, 1, 0));
        client.setLocalPlayer(player);
        client.setPrayerPoints(99);
        client.setGameCycle(100);
        injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ExecutorService.class).toInstance(MoreExecutors.newDirectExecutorService());
        });
        bus = injector.getInstance(EventBus.class);
        plugins = injector.getInstance(PluginManager.class);
        toa = plugins.startPlugin(SquireTOA.class);
    }

    @AfterEach
    void stopPlugin() throws Exception {
        plugins.stopPlugin(toa);
    }

    protected void set(String key, Object value) {
        injector.getInstance(ConfigManager.class).setConfiguration("toa", key, value);
    }

    protected void tick() {
        client.tick();
        bus.post(new GameTick());
    }

    protected NPC npc(int id, String name, int x, int y) {
        NPC npc = new NPC(id, name, new WorldPoint(x, y, client.getPlane()));
        client.getNpcs().add(npc);
        bus.post(new NpcSpawned(npc));
        return npc;
    }

    /** Enters the room's region with this NPC on the HUD. */
    protected NPC hud(int region, int id, String name) {
        client.setMapRegions(region);
        client.setVarp(VarPlayer.HP_HUD_NPC_ID.getId(), id);
        return npc(id, name, 3, 3);
    }

    protected GameObject gameObject(int id, int x, int y) {
        GameObject object = new GameObject(id, new WorldPoint(x, y, client.getPlane()));
        client.getTileObjects().add(object);
        bus.post(new GameObjectSpawned(object));
        return object;
    }

    protected GroundObject groundObject(int id, int x, int y) {
        GroundObject object = new GroundObject(id, new WorldPoint(x, y, client.getPlane()));
        client.getTileObjects().add(object);
        bus.post(new GroundObjectSpawned(object));
        return object;
    }

    protected Set<Prayer> prayers() {
        return client.getEnabledPrayers();
    }

    protected long clicks(Prayer prayer) {
        return client.getActions().stream().filter(("widget " + prayer.getWidgetInfo())::equals).count();
    }

    protected BufferedImage frame() {
        BufferedImage image = new BufferedImage(1200, 1200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        injector.getInstance(OverlayManager.class).render(graphics);
        graphics.dispose();
        return image;
    }

    /** Whether a pixel of this colour (any alpha, give or take blending) lies on the scene tile or its outline. */
    protected boolean drawn(BufferedImage image, int sceneX, int sceneY, Color color) {
        for (int x = sceneX * 32; x <= sceneX * 32 + 33; x++) {
            for (int y = sceneY * 32; y <= sceneY * 32 + 33; y++) {
                int argb = image.getRGB(x, y);
                Color pixel = new Color(argb, true);
                if (pixel.getAlpha() != 0 && Math.abs(pixel.getRed() - color.getRed()) + Math.abs(pixel.getGreen() - color.getGreen())
                        + Math.abs(pixel.getBlue() - color.getBlue()) <= 3) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}

package gg.normetro.toa.example;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.toa.SquireTOA;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.ExecutorService;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.VarPlayer;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.SoundEffectPlayed;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * The host's part: loads SquireTOA through the stand-in loader, plays a short Zebak encounter and draws one overlay frame.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        Client client = new Client();
        Static.setClient(client);
        Injector injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ExecutorService.class).toInstance(MoreExecutors.newDirectExecutorService());
        });
        EventBus eventBus = injector.getInstance(EventBus.class);
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        injector.getInstance(ConfigManager.class).setConfiguration("toa", "debug", true);

        // Zebak's room: the player, Zebak on the HUD and some prayer points
        client.setMapRegions(15700);
        client.setPrayerPoints(99);
        client.setLocalPlayer(new Player("Player", new WorldPoint(5, 5, 0)));
        NPC zebak = new NPC(11730, "Zebak", new WorldPoint(9, 5, 0));
        client.getNpcs().add(zebak);
        client.setVarp(VarPlayer.HP_HUD_NPC_ID.getId(), zebak.getId());

        SquireTOA toa = pluginManager.startPlugin(SquireTOA.class);
        System.out.println("Started " + toa.getClass().getSimpleName() + " with " + toa.getTasks().size() + " tasks");

        tick(client, eventBus);
        System.out.println("Tick " + client.getTickCount() + ", Zebak on the HUD: " + client.getEnabledPrayers());

        eventBus.post(new ProjectileSpawned(new Projectile(2181, client.getGameCycle() + 60, null)));
        tick(client, eventBus);
        System.out.println("Tick " + client.getTickCount() + ", after a magic projectile: " + client.getEnabledPrayers());

        SoundEffectPlayed sound = new SoundEffectPlayed(2690);
        eventBus.post(sound);
        System.out.println("Prayer sound 2690 consumed: " + sound.isConsumed());

        eventBus.post(new GraphicsObjectCreated(new GraphicsObject(2220, LocalPoint.fromWorld(client, new WorldPoint(7, 7, 0)))));
        BufferedImage frame = new BufferedImage(320, 320, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = frame.createGraphics();
        injector.getInstance(OverlayManager.class).render(graphics);
        graphics.dispose();
        File png = new File("target/overlay.png");
        png.getParentFile().mkdirs();
        ImageIO.write(frame, "png", png);
        System.out.println("Wrote overlay frame " + png.getPath());

        pluginManager.stopPlugin(toa);
        System.out.println("Stopped; " + injector.getInstance(OverlayManager.class).getOverlays().size() + " overlays left");
    }

    private static void tick(Client client, EventBus eventBus) {
        client.tick();
        eventBus.post(new GameTick());
    }
}

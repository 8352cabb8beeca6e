package gg.normetro.toa.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.HostTest;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.domain.path.Apmeken;
import gg.normetro.toa.domain.path.Crondis;
import gg.normetro.toa.domain.path.Het;
import gg.normetro.toa.domain.path.Scabaras;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.ChatMessageType;
import net.runelite.api.GameObject;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.ui.ColorScheme;

import org.junit.jupiter.api.Test;

class OverlaysTest extends HostTest {

    private LocalPoint local(int x, int y) {
        return LocalPoint.fromWorld(client, new WorldPoint(client.getBaseX() + x, client.getBaseY() + y, client.getPlane()));
    }

    @Test
    void mirrorsAndOrbsAreOutlinedWhileSwitchedOn() {
        gameObject(45455, 4, 4);
        npc(11708, "Orb", 6, 6);
        BufferedImage frame = frame();
        assertTrue(drawn(frame, 4, 4, ColorScheme.BRAND_YELLOW));
        assertTrue(drawn(frame, 6, 6, ColorScheme.BRAND_ORANGE));

        set("outlineMirrors", false);
        set("showOrbs", false);
        frame = frame();
        assertFalse(drawn(frame, 4, 4, ColorScheme.BRAND_YELLOW));
        assertFalse(drawn(frame, 6, 6, ColorScheme.BRAND_ORANGE));
    }

    @Test
    void firstTwoAkkhaMarksAreDrawnUntilAnExplosionTakesTheOldest() {
        client.setScene(3648, 5376, 1);
        gameObject(45868, 20, 20);
        gameObject(45869, 20, 20);
        gameObject(45870, 20, 20);
        BufferedImage frame = frame();
        assertTrue(drawn(frame, 30, 32, Color.GREEN));
        assertTrue(drawn(frame, 32, 34, Color.GREEN));
        assertTrue(drawn(frame, 34, 30, Color.ORANGE));
        assertFalse(drawn(frame, 31, 30, Color.YELLOW));

        client.tick();
        client.tick();
        bus.post(new GraphicsObjectCreated(new GraphicsObject(2256, local(20, 20))));
        assertEquals(List.of(Het.Mark.LIGHTNING, Het.Mark.AIR), List.copyOf(injector.getInstance(Het.class).getMarks()));
        assertTrue(drawn(frame(), 34, 30, Color.GREEN));
    }

    @Test
    void scabarasButtonsPlatesAndMatchingTilesAreMarked() {
        gameObject(45341, 5, 5);
        gameObject(45341, 7, 5);
        groundObject(45348, 2, 10);
        groundObject(45351, 4, 10);
        groundObject(45350, 6, 10);
        groundObject(45356, 9, 9);
        bus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "The number <col=ff0000>10</col> has been chipped into the stone."));

        assertEquals(List.of(new WorldPoint(5, 5, 0), new WorldPoint(7, 5, 0)), List.copyOf(injector.getInstance(Scabaras.class).getAncientButtonOrder()));
        BufferedImage frame = frame();
        assertTrue(drawn(frame, 5, 5, Color.GREEN));
        assertTrue(drawn(frame, 7, 5, Color.GREEN));
        assertTrue(drawn(frame, 2, 10, Color.GREEN));
        assertFalse(drawn(frame, 4, 10, Color.GREEN));
        assertTrue(drawn(frame, 6, 10, Color.GREEN));
        assertTrue(drawn(frame, 9, 9, Color.WHITE));
    }

    @Test
    void lightPuzzleIsSolvedOnTheTickAndItsStepsNumbered() {
        Map<WorldPoint, Boolean> on = new HashMap<>();
        for (int x : new int[]{2, 5, 8}) {
            groundObject(45344, x, 2);
            on.put(new WorldPoint(x, 2, 0), x == 5);
        }
        gameObject(45384, 5, 2);
        tick();

        List<WorldPoint> solution = injector.getInstance(Scabaras.class).getLightTilesSolution();
        assertFalse(solution.isEmpty());
        for (WorldPoint flip : solution) {
            on.replaceAll((tile, lit) -> (tile.distanceTo2D(flip) <= 2 && (tile.getX() == flip.getX() || tile.getY() == flip.getY())) != lit);
        }
        assertFalse(on.containsValue(false));
        BufferedImage frame = frame();
        for (WorldPoint flip : solution) {
            assertTrue(drawn(frame, flip.getX(), flip.getY(), Color.WHITE));
        }
        assertFalse(drawn(frame, 5, 2, Color.WHITE));

        // A tile turning on clears the stored steps; the next tick solves the rest
        gameObject(45384, 2, 2);
        assertTrue(solution.isEmpty());
        tick();
        assertEquals(List.of(new WorldPoint(8, 2, 0)), solution);
    }

    @Test
    void kephriFireAndFliesAreMarkedUntilTheyLand() {
        Color fire = new Color(255, 60, 60);
        bus.post(new ProjectileSpawned(new Projectile(2266, client.getGameCycle() + 60, local(4, 4))));
        bus.post(new ProjectileSpawned(new Projectile(2147, client.getGameCycle() + 60, local(6, 4))));
        bus.post(new ProjectileSpawned(new Projectile(2266, client.getGameCycle() + 60, null)));
        BufferedImage frame = frame();
        assertTrue(drawn(frame, 4, 4, fire));
        assertTrue(drawn(frame, 6, 4, Color.RED));

        client.setGameCycle(client.getGameCycle() + 61);
        frame = frame();
        assertFalse(drawn(frame, 4, 4, fire));
        assertFalse(drawn(frame, 6, 4, Color.RED));
    }

    @Test
    void brokenBouldersAreOutlined() {
        npc(11783, "Boulder", 8, 8);
        assertTrue(drawn(frame(), 8, 8, Color.BLUE));
    }

    @Test
    void brokenBouldersAreForgottenAfterARestart() throws Exception {
        NPC boulder = npc(11783, "Boulder", 8, 8);
        plugins.stopPlugin(toa);
        client.getNpcs().remove(boulder);
        bus.post(new NpcDespawned(boulder));
        toa = plugins.startPlugin(SquireTOA.class);
        assertEquals(List.of(), injector.getInstance(Apmeken.class).getBrokenBoulders());
        assertFalse(drawn(frame(), 8, 8, Color.BLUE));
    }

    @Test
    void finalFightTilesAreDrawnUntilFinished() {
        GraphicsObject tile = new GraphicsObject(2220, local(3, 8));
        bus.post(new GraphicsObjectCreated(tile));
        assertTrue(drawn(frame(), 3, 8, Color.RED));

        tile.setFinished(true);
        tick();
        assertFalse(drawn(frame(), 3, 8, Color.RED));
    }

    @Test
    void debugTextIsWrittenAtTheTopLeftWhileOn() {
        assertFalse(hasText(frame()));
        set("debug", true);
        assertTrue(hasText(frame()));
    }

    private static boolean hasText(BufferedImage frame) {
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 45; y++) {
                if (frame.getRGB(x, y) == Color.WHITE.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void crondisBarriersAndSplatsAreTracked() {
        GameObject barrier = gameObject(43876, 2, 2);
        GameObject splat = gameObject(45571, 3, 3);
        Crondis crondis = (Crondis) bus.getSubscribers().stream().filter(Crondis.class::isInstance).findFirst().orElseThrow();
        assertTrue(crondis.getBarriers().contains(barrier));
        assertTrue(crondis.getSplats().contains(splat));
    }
}

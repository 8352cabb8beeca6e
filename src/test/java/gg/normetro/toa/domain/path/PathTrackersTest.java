package gg.normetro.toa.domain.path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gg.normetro.toa.HostTest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.ChatMessageType;
import net.runelite.api.GraphicsObject;
import net.runelite.api.GroundObject;
import net.runelite.api.Player;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GraphicsObjectCreated;

import org.junit.jupiter.api.Test;

class PathTrackersTest extends HostTest {

    private void explode(int x, int y) {
        bus.post(new GraphicsObjectCreated(new GraphicsObject(2257, LocalPoint.fromWorld(client, new WorldPoint(x, y, 0)))));
    }

    @Test
    void markQueueDropsOneMarkPerFarExplosionAfterTheMarksSettle() {
        Het het = injector.getInstance(Het.class);
        client.getPlayers().add(new Player("Other", new WorldPoint(40, 40, 0)));
        client.tick();
        client.tick();
        gameObject(45871, 20, 20);
        gameObject(45868, 20, 20);
        gameObject(45869, 20, 20);

        explode(20, 20); // the tick the marks appeared
        client.tick();
        explode(20, 20); // one tick later
        client.tick();
        explode(42, 42); // next to a player
        assertEquals(List.of(Het.Mark.DEATH, Het.Mark.FIRE, Het.Mark.LIGHTNING), List.copyOf(het.getMarks()));

        explode(20, 20);
        explode(20, 20); // the same tick
        client.tick();
        explode(20, 20); // the next tick
        assertEquals(List.of(Het.Mark.FIRE, Het.Mark.LIGHTNING), List.copyOf(het.getMarks()));

        npc(11791, "Akkha", 10, 10);
        assertEquals(List.of(), List.copyOf(het.getMarks()));
    }

    private Set<Integer> plates(int sum) {
        bus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "<col=ff0000>" + sum + "</col> is chipped into the stone."));
        Set<Integer> chosen = new HashSet<>();
        for (GroundObject plate : injector.getInstance(Scabaras.class).getPressureSolution()) {
            chosen.add(plate.getWorldLocation().getX() * 100 + plate.getWorldLocation().getY());
        }
        return chosen;
    }

    @Test
    void pressurePlatesAreTakenGreedilyByXWhileTheyFit() {
        groundObject(45348, 2, 10); // 4
        groundObject(45351, 4, 10); // 7
        groundObject(45350, 6, 10); // 6
        assertEquals(Set.of(210, 610), plates(10));
    }

    @Test
    void aFullySurroundedPressurePlateIsSkipped() {
        for (int x = 1; x <= 3; x++) {
            for (int y = 1; y <= 3; y++) {
                groundObject(45345, x, y); // 1
            }
        }
        Set<Integer> chosen = plates(9);
        assertEquals(8, chosen.size());
        assertFalse(chosen.contains(202));
    }
}

package gg.normetro.toa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.domain.path.Amascut;
import gg.normetro.toa.domain.path.Apmeken;
import gg.normetro.toa.domain.path.Crondis;
import gg.normetro.toa.domain.path.Het;
import gg.normetro.toa.domain.path.Scabaras;
import gg.normetro.toa.domain.prayer.PrayerMode;

import java.lang.reflect.Method;
import java.util.List;

import net.runelite.api.events.SoundEffectPlayed;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.managers.interaction.InteractionManager;

import org.junit.jupiter.api.Test;

class PluginTest extends HostTest {

    private boolean registered(Class<?> type) {
        return bus.getSubscribers().stream().anyMatch(type::isInstance);
    }

    @Test
    void startRegistersTrackersOverlaysAndTasksAndStopUndoesThem() throws Exception {
        for (Class<?> tracker : List.of(Het.class, Scabaras.class, Apmeken.class, Amascut.class, Crondis.class)) {
            assertTrue(registered(tracker), tracker.getSimpleName());
        }
        assertEquals(7, injector.getInstance(OverlayManager.class).getOverlays().size());
        assertEquals(17, toa.getTasks().size());
        assertTrue(InteractionManager.isHelper());

        plugins.stopPlugin(toa);

        assertEquals(List.of(), bus.getSubscribers());
        assertEquals(0, injector.getInstance(OverlayManager.class).getOverlays().size());
        assertFalse(InteractionManager.isHelper());
    }

    @Test
    void prayerSoundsAreMuted() {
        SoundEffectPlayed prayerSound = new SoundEffectPlayed(2690);
        SoundEffectPlayed otherSound = new SoundEffectPlayed(2000);
        bus.post(prayerSound);
        bus.post(otherSound);
        assertTrue(prayerSound.isConsumed());
        assertFalse(otherSound.isConsumed());
    }

    @Test
    void everySettingHasADefaultAndASetValueReplacesIt() throws Exception {
        TOAConfig config = (TOAConfig) field(toa, "config");
        for (Method item : TOAConfig.class.getDeclaredMethods()) {
            assertEquals(item.getName(), item.getAnnotation(ConfigItem.class).keyName());
            assertNotNull(item.invoke(config), item.getName());
        }
        assertFalse(config.redirectBoulderClicks());
        assertEquals(50, config.specGearZebakReq());

        set("prayModeZebak", PrayerMode.FLICK);
        assertEquals(PrayerMode.FLICK, config.prayModeZebak());
    }

    @Test
    void tasksRunByPriorityUntilOneActs() throws Exception {
        List<Task> tasks = toa.getTasks();
        for (int i = 1; i < tasks.size(); i++) {
            assertTrue(priority(tasks.get(i - 1)) >= priority(tasks.get(i)));
        }

        // Zebak's prayer handler acts first, so the anti-logout task at the bottom never runs
        hud(15700, 11730, "Zebak");
        client.setIdleTicks(500, 500);
        tick();
        Thread.sleep(300);
        assertFalse(client.getActions().stream().anyMatch(action -> action.startsWith("key")));
    }

    private static int priority(Task task) {
        return task.getClass().getAnnotation(TaskDescriptor.class).priority();
    }

    @Test
    void idlePlayerPressesBackspaceOnTheCanvas() throws Exception {
        client.setIdleTicks(500, 500);
        tick();
        for (int i = 0; i < 100 && !client.getActions().contains("key released Backspace"); i++) {
            Thread.sleep(20);
        }
        assertTrue(client.getActions().contains("key pressed Backspace"));
        assertTrue(client.getActions().contains("key released Backspace"));
        assertEquals(0, client.getKeyboardIdleTicks());
    }
}

package gg.normetro.toa.tasks.rooms.baboons;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.util.List;

import net.runelite.api.Prayer;

/**
 * Keeps the offensive prayer on while fighting the baboons of the path of Apmeken.
 */
@TaskDescriptor(name = "Handling baboon prayers", priority = Integer.MAX_VALUE)
public class BabboonPrayerHandler extends HandlePrayers {

    @Inject
    public BabboonPrayerHandler(SquireTOA toa, TOAConfig config) {
        super(toa, config);
    }

    @Override
    public int region() {
        return 15186;
    }

    @Override
    public PrayerMode prayerMode() {
        return config.prayModeBaboons();
    }

    @Override
    public boolean extra() {
        return true;
    }

    @Override
    public boolean active() {
        return toa.isHudNpc(npc -> npc.getName().contains("Baboon"));
    }

    @Override
    public List<Prayer> getPrayers() {
        return List.of(getOffensive());
    }
}

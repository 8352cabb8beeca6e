package gg.normetro.toa.tasks.rooms.amascut.third;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

/**
 * The other warden of the third phase; its prayers follow the same attacks as Elidinis'.
 */
@TaskDescriptor(name = "Handling Tumeken P3 Prayers", priority = Integer.MAX_VALUE, register = true)
public class TumekenPrayerHandlerP3 extends ElidinisPrayerHandlerP3 {

    @Inject
    public TumekenPrayerHandlerP3(SquireTOA toa, TOAConfig config) {
        super(toa, config);
    }

    @Override
    public boolean active() {
        return toa.hudIds(new int[]{11762, 11764});
    }
}

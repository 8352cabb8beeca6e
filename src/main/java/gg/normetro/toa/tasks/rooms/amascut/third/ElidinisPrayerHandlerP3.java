package gg.normetro.toa.tasks.rooms.amascut.third;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(name = "Handling Elidinis P3 Prayers", priority = Integer.MAX_VALUE, register = true)
public class ElidinisPrayerHandlerP3 extends HandlePrayers {
    private Prayer defensive = null;

    static {
        initConstants();
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();
        if (actor instanceof Player) {
            return;
        }

        if (actor.getAnimation() == constants[6]) {
            defensive = this.defensive == Prayer.PROTECT_FROM_MISSILES ? Prayer.PROTECT_FROM_MAGIC : Prayer.PROTECT_FROM_MISSILES;
        } else if (actor.getAnimation() == constants[7]) {
            defensive = Prayer.PROTECT_FROM_MISSILES;
        } else if (actor.getAnimation() == constants[8]) {
            defensive = Prayer.PROTECT_FROM_MAGIC;
        }
    }

    @Override
    public int region() {
        return constants[0];
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[10];
        constants[0] = (~0x4288 & 0x7fd8);
        constants[1] = "  ".length();
        constants[2] = (25 + 39 - -39 + 95 ^ 8 + 21 - -24 + 99) & (174 + 165 - 222 + 109 ^ 116 + 113 - 56 + 15 ^ -" ".length());
        constants[3] = (-(~0x25b2 & 0x27bb) & (~6 & 0x2fff));
        constants[4] = " ".length();
        constants[5] = (~0x4004 & 0x6df7);
        constants[6] = (-(~0x45d2 & 0x5ddf) & (~0x40c2 & 0x7eff));
        constants[7] = (-(~0x430c & 0x5bdd) & (~0x4101 & 0x7ffd));
        constants[8] = (~0x91 & 0x26bf);
        constants[9] = (-(~0x2800 & 0x3987) & (~0x4078 & 0x7fff));
    }

    @Override
    public boolean active() {
        return toa.hudIds(new int[]{constants[3], constants[5]});
    }

    @Override
    public PrayerMode prayerMode() {
        return config.prayFlickLastWarden();
    }

    @Inject
    public ElidinisPrayerHandlerP3(SquireTOA toa, TOAConfig config) {
        super(toa, config);
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        if (npc.getId() == constants[9]) {
            defensive = Prayer.PROTECT_FROM_MISSILES;
        }
    }

    @Override
    public List<Prayer> getPrayers() {
        if (defensive == null) {
            return List.of(getOffensive());
        }
        return List.of(getOffensive(), defensive);
    }

    @Override
    public boolean extra() {
        return active();
    }
}

package gg.normetro.toa.tasks.rooms.zebak;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.boss.Zebak;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Prayer;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(
    name = "Handling zebak prayers",
    priority = Integer.MAX_VALUE,
    register = true
)
public class ZebakPrayerHandler extends HandlePrayers {

  private Prayer defensive = Prayer.PROTECT_FROM_MISSILES;

  private static int[] constants;

  static {
    constants = new int[6];
    constants[0] = 15700;
    constants[1] = " ".length();
    constants[2] = 2181;
    constants[3] = 11730;
    constants[4] = 11732;
    constants[5] = 0;

  }

  @Override
  public int region() {
    return constants[0];
  }

  @Override
  public boolean active() {
    return toa.isHudNpc(npc -> npc.getId() == constants[3] || npc.getId() == constants[4]);
  }

  @Override
  public PrayerMode prayerMode() {
    return config.prayModeZebak();
  }

  @Override
  public boolean extra() {
    return constants[1] != 0;
  }

  @Override
  public List<Prayer> getPrayers() {
    return List.of(getOffensive(), defensive);
  }

  @Inject
  public ZebakPrayerHandler(SquireTOA toa, TOAConfig config) {
    super(toa, config);
  }

  @Subscribe
  public void onProjectileSpawned(ProjectileSpawned event) {
    if (event.getProjectile().getId() == Zebak.MAGIC_PROJECTILE_ID) {
      this.defensive = Prayer.PROTECT_FROM_MAGIC;
    } else if (Zebak.RANGED_PROJECTILE_IDS.contains(event.getProjectile().getId())) {
      this.defensive = Prayer.PROTECT_FROM_MISSILES;
    }
  }
}

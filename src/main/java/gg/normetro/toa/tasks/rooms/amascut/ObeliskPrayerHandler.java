package gg.normetro.toa.tasks.rooms.amascut;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Prayer;

@TaskDescriptor(name = "Handling Obelisk Prayers", priority = 2147483647)
public class ObeliskPrayerHandler extends HandlePrayers {
  private static int[] intConstants;
  private static String[] stringConstants;

  static {
    initIntConstants();
    initStringConstants();
  }

  @Override
  public int region() {
    return intConstants[0];
  }

  @Override
  public PrayerMode prayerMode() {
    return this.config.prayFlickObelisk();
  }

  @Inject
  public ObeliskPrayerHandler(final SquireTOA toa, final TOAConfig config) {
    super(toa, config);
  }

  // Decodes a Base64 string and XORs it with the repeating key
  private static String xorDecode(String s, final String decodeKey) {
    s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    final StringBuilder sb = new StringBuilder();
    final char[] charArray = decodeKey.toCharArray();
    int i = intConstants[1];
    int n = i;
    final char[] charArray2 = s.toCharArray();
    for (int length = charArray2.length, j = n; isLessThan(j, length); ++j) {
      final char c = charArray2[j];
      sb.append((char) (c ^ charArray[i++ % charArray.length]));
    }
    return String.valueOf(sb);
  }

  @Override
  public List<Prayer> getPrayers() {
    return List.of(getOffensive());
  }

  @Override
  public boolean active() {
    return this.toa.isHudNpc(npc -> npc.getName().equals(stringConstants[intConstants[1]]));
  }

  @Override
  public boolean extra() {
    return this.active();
  }

  private static boolean isLessThan(final int n, final int n2) {
    return n < n2;
  }

  private static void initIntConstants() {
    (intConstants = new int[3])[0] = -(~0x3B20 & 0x7F25) & (~0x89 & 0x7FDD);
    intConstants[1] =
        ((0xE9 ^ 0x8B ^ (0x6E ^ 0xB)) & (0x24 ^ 0x5 ^ (0x9A ^ 0xBC) ^ -" ".length()));
    intConstants[2] = " ".length();
  }

  private static void initStringConstants() {
    stringConstants = new String[intConstants[2]];
    stringConstants[intConstants[1]] = xorDecode("", "");
  }
}

package gg.normetro.toa.tasks.rooms.amascut;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(name = "Handling Warden Prayers", register = true)
public class SecondaryPrayerHandler extends HandlePrayers {
  private static String[] stringConstants;
  private static int[] intConstants;
  private Prayer defensive;

  static {
    initIntConstants();
    initStringConstants();
  }

  private static boolean isLessThan(final int n, final int n2) {
    return n < n2;
  }

  // Decodes a Base64 string and XORs it with the repeating key
  private static String xorDecode(String s, final String decodeKey) {
    s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    final StringBuilder sb = new StringBuilder();
    final char[] charArray = decodeKey.toCharArray();
    int i = intConstants[2];
    int n = i;
    final char[] charArray2 = s.toCharArray();
    for (int length = charArray2.length, j = n; isLessThan(j, length); ++j) {
      final char c = charArray2[j];
      sb.append((char) (c ^ charArray[i++ % charArray.length]));
    }
    return String.valueOf(sb);
  }

  @Subscribe
  public void onAnimationChanged(final AnimationChanged animationChanged) {
    final Actor actor = animationChanged.getActor();
    if (actor instanceof Player) {
      return;
    }
    if (actor.getAnimation() == intConstants[14]) {
      this.defensive = Prayer.PROTECT_FROM_MISSILES;
    } else if (actor.getAnimation() == intConstants[15]) {
      this.defensive = Prayer.PROTECT_FROM_MAGIC;
    }
  }

  private static void initIntConstants() {
    (intConstants = new int[17])[0] = -(~0xA50 & 0x4E52) & (~0xAC & 0x7FFD);
    intConstants[1] = 0x87 ^ 0x81;
    intConstants[2] =
        ((0x3F ^ 0x42 ^ (0x3D ^ 0x49)) & (110 + 44 - -6 + 3 ^ 97 + 76 - 91 + 88 ^ -" ".length()));
    intConstants[3] = -(~0x5CEC & 0x5EFF) & (~0x4000 & 0x6FFB);
    intConstants[4] = " ".length();
    intConstants[5] = ~0x205 & 0x2FEF;
    intConstants[6] = "  ".length();
    intConstants[7] = -(~0x14A8 & 0x16B9) & (~0x4000 & 0x6FFB);
    intConstants[8] = "   ".length();
    intConstants[9] = -(~0x4AA9 & 0x5ABB) & (~0x2 & 0x3DFF);
    intConstants[10] = 0x9E ^ 0x87 ^ (0x30 ^ 0x2D);
    intConstants[11] = ~0x200 & 0x2FED;
    intConstants[12] = (0x4B ^ 0x10 ^ (0x67 ^ 0x39));
    intConstants[13] = -" ".length() & (~0x200 & 0x2FEE);
    intConstants[14] = -(~0x20AA & 0x38EB) & (~0x4203 & 0x7FFF);
    intConstants[15] = -(~0x2272 & 0x6A73) & (~0x1242 & 0x7FFF);
    intConstants[16] = 0x4A ^ 0x42;
  }

  @Subscribe
  public void onChatMessage(final ChatMessage chatMessage) {
    if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE) {
      return;
    }
    final String message = chatMessage.getMessage();
    if ((
        message.contains(SecondaryPrayerHandler.stringConstants[SecondaryPrayerHandler.intConstants[2]])
            ? " ".length()
            : "".length()) != 0) {
      this.defensive = Prayer.PROTECT_FROM_MELEE;
    } else if ((
        message.contains(SecondaryPrayerHandler.stringConstants[SecondaryPrayerHandler.intConstants[4]])
            ? " ".length()
            : "".length()) != 0) {
      this.defensive = Prayer.PROTECT_FROM_MAGIC;
    } else if ((
        message.contains(SecondaryPrayerHandler.stringConstants[SecondaryPrayerHandler.intConstants[6]])
            ? " ".length()
            : "".length()) != 0) {
      this.defensive = Prayer.PROTECT_FROM_MISSILES;
    }
  }

  @Inject
  public SecondaryPrayerHandler(final SquireTOA toa, final TOAConfig config) {
    super(toa, config);
  }

  // Decodes a Base64 DES-encrypted string, keyed by a digest of the given key
  private static String decrypt(final String s, final String decryptionKey) {
    try {
      final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
              .copyOf(
                  MessageDigest.getInstance("").digest(decryptionKey.getBytes(StandardCharsets.UTF_8)),
                  intConstants[16]),
          "DES");
      final Cipher instance =
          Cipher.getInstance("DES");
      instance.init(intConstants[6], secretKeySpec);
      return new String(
          instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  @Override
  public boolean active() {
    return this.toa.hudIds(new int[] {SecondaryPrayerHandler.intConstants[3],
        SecondaryPrayerHandler.intConstants[5], SecondaryPrayerHandler.intConstants[7],
        SecondaryPrayerHandler.intConstants[9], SecondaryPrayerHandler.intConstants[11],
        SecondaryPrayerHandler.intConstants[13]});
  }

  @Override
  public PrayerMode prayerMode() {
    return this.config.prayFlickWarden();
  }

  private static void initStringConstants() {
    stringConstants = new String[intConstants[8]];
    stringConstants[intConstants[2]] = xorDecode("", "");
    stringConstants[intConstants[4]] = decrypt("", "");
    stringConstants[intConstants[6]] = decrypt("", "");
  }

  @Override
  public boolean extra() {
    return this.active();
  }

  @Override
  public int region() {
    return intConstants[0];
  }

  @Override
  public List<Prayer> getPrayers() {
    if (this.defensive == null) {
      return List.of(this.getOffensive());
    }
    return List.of(this.getOffensive(), this.defensive);
  }
}

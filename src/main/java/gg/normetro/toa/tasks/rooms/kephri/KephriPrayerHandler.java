package gg.normetro.toa.tasks.rooms.kephri;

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

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(
        name = "Handling Kephri Prayers"
)
public class KephriPrayerHandler extends HandlePrayers {
  private static final int[] intConstants = new int[9];
  private static final String[] stringConstants = new String[3];

  @Inject
  public KephriPrayerHandler(SquireTOA toa, TOAConfig config) {
    super(toa, config);
  }

  @Override
  public PrayerMode prayerMode() {
    return config.prayerModeKephri();
  }

  @Override
  public int region() {
    return intConstants[4];
  }

  @Override
  public boolean active() {
    return this.toa.hudIds(new int[]{intConstants[5], intConstants[6], intConstants[7]});
  }

  @Override
  public boolean extra() {
    return intConstants[0] != 0;
  }

  @Override
  public List<Prayer> getPrayers() {
    NPC scarabs = NPCs.getNearest(new String[]{stringConstants[intConstants[1]]});
    if (scarabs != null) {
      if (scarabs.distanceTo(Players.getLocal()) <= intConstants[2]
              && (Reachable.isInteractable(scarabs) ? intConstants[0] : intConstants[1]) != 0) {
        return List.of(getOffensive(), Prayer.PROTECT_FROM_MELEE);
      }

    }
    NPC tornado = NPCs.getNearest(new String[]{stringConstants[intConstants[0]], stringConstants[intConstants[3]]});
    if (tornado != null) {
      return List.of(getOffensive(), Prayer.PROTECT_FROM_MISSILES);
    }
    return List.of(getOffensive());
  }

  private static void initIntConstants() {
    intConstants[0] = " ".length();
    intConstants[1] = (0x8e ^ 0xb5) & ~(0x95 ^ 0xae);
    intConstants[2] = "   ".length();
    intConstants[3] = "  ".length();
    intConstants[4] = -(36 + 122 - 45 + 26) & (~0x801 & 0x3fdf);
    intConstants[5] = ~0x5020 & 0x7de7;
    intConstants[6] = ~0x4234 & 0x6ffc;
    intConstants[7] = -(~0x2400 & 0x2627) & (~0x5000 & 0x7fef);
    intConstants[8] = 0xd ^ 5;
  }

  private static void initStringConstants() {
    stringConstants[intConstants[1]] = decryptWithHashedKey("", "");
    stringConstants[intConstants[0]] = decryptDes("", "");
    stringConstants[intConstants[3]] = xorDecode("", "");
  }

  // Decodes a Base64 DES-encrypted constant; the key is the truncated digest of the secret
  private static String decryptDes(String cipherStr, String decryptSecret) {
    try {
      SecretKeySpec key;
      Cipher c;
      byte[] toBytes = decryptSecret.getBytes(StandardCharsets.UTF_8);
      byte[] idOrNeg = MessageDigest.getInstance("").digest(toBytes);
      byte[] decryptBytes = Arrays.copyOf(idOrNeg, intConstants[8]);
      key = new SecretKeySpec(decryptBytes, "DES");
      c = Cipher.getInstance("DES");
      c.init(intConstants[3], key);
      return new String(c.doFinal(Base64.getDecoder().decode(cipherStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static String decryptWithHashedKey(String cipherStr, String decryptSecret) {
    try {
      byte[] toBytes = decryptSecret.getBytes(StandardCharsets.UTF_8);
      byte[] decryptBytes = MessageDigest.getInstance("").digest(toBytes);
      SecretKeySpec key = new SecretKeySpec(decryptBytes, "");
      Cipher c = Cipher.getInstance("");
      c.init(intConstants[3], key);
      return new String(c.doFinal(Base64.getDecoder().decode(cipherStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static boolean isLessThan(int n, int n2) {
    return n < n2;
  }

  // Base64-decodes the input, then XORs it with the repeating key
  private static String xorDecode(String obWord, String k) {
    obWord = new String(Base64.getDecoder().decode(obWord.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder sb = new StringBuilder();
    char[] kArr = k.toCharArray();
    int x = intConstants[1];
    char[] arrayOfChar = obWord.toCharArray();
    int j = arrayOfChar.length;
    int i = intConstants[1];
    while (isLessThan(i, j)) {
      char obwChar = arrayOfChar[i];
      sb.append((char)(obwChar ^ kArr[x % kArr.length]));
      i++;
      x++;
    }
    return String.valueOf(sb);
  }

  static {
    initIntConstants();
    initStringConstants();
  }
}

package gg.normetro.toa.tasks.rooms.kephri;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.tasks.GearSwapTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@TaskDescriptor(
        name = "Kephri Gear Swapping",
        register = true
)
public class KephriGearSwap extends GearSwapTask {
  private static final int[] intConstants = new int[7];
  private static final String[] stringConstants = new String[4];

  @Inject
  public KephriGearSwap(TOAConfig config, ExecutorService executor) {
    super(config, executor);
  }

  @Override
  public boolean active() {
    // Active as soon as any of the Kephri gear setups is selected
    int result;
    if (!config.kephriGearSwap().isSelected()
            && !config.kephriMager().isSelected()
            && !config.kephriSwarm().isSelected()) {
      result = intConstants[1];
    } else {
      result = intConstants[2];
    }
    return (result & 1) != 0;
  }

  @Override
  public int[] gearFor(String name) {
    int gearIndex = intConstants[0];
    switch (name.hashCode()) {
      case 829390592:
        if (name.equals(stringConstants[intConstants[1]])) {
          gearIndex = intConstants[1];
        }
        break;
      case -2051065175:
        if (name.equals(stringConstants[intConstants[2]])) {
          gearIndex = intConstants[2];
        }
        break;
      case 32389500:
        if (name.equals(stringConstants[intConstants[3]])) {
          gearIndex = intConstants[3];
        }
        break;
      case -2127561158:
        if (name.equals(stringConstants[intConstants[4]])) {
          gearIndex = intConstants[4];
        }
        break;
      default:
        break;
    }

    switch (gearIndex) {
      case 0:
        return matching(config.kephriGearSwap());
      case 1:
        return specOrNormal(config.kephriSpecialGear(), config.kephriGearSwap(), config.kephriSpecialReq());
      case 2:
        return matching(config.kephriMager());
      case 3:
        return matching(config.kephriSwarm());
      default:
        return new int[intConstants[1]];
    }
  }

  private static void initIntConstants() {
    intConstants[0] = -" ".length();
    intConstants[1] = (0xcc ^ 0x9f ^ (0x7c ^ 0xc)) & (0x51 ^ 0x62 ^ (0xa7 ^ 0xb7) ^ -" ".length());
    intConstants[2] = " ".length();
    intConstants[3] = "  ".length();
    intConstants[4] = "   ".length();
    intConstants[5] = 0x87 ^ 0xb1 ^ (0x44 ^ 0x76);
    intConstants[6] = 0xab ^ 0xa3;
  }

  private static void initStringConstants() {
    stringConstants[intConstants[1]] = decryptDes("", "");
    stringConstants[intConstants[2]] = decryptDes("", "");
    stringConstants[intConstants[3]] = decryptWithHashedKey("", "");
    stringConstants[intConstants[4]] = decryptDes("", "");
  }

  // Decodes a Base64 DES-encrypted constant; the key is the truncated digest of the secret
  private static String decryptDes(String cipherStr, String decryptSecret) {
    try {
      SecretKeySpec key;
      Cipher c;
      byte[] toBytes = decryptSecret.getBytes(StandardCharsets.UTF_8);
      byte[] idOrNeg = MessageDigest.getInstance("").digest(toBytes);
      byte[] decryptBytes = Arrays.copyOf(idOrNeg, intConstants[6]);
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

  static {
    initIntConstants();
    initStringConstants();
  }
}

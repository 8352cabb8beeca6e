package gg.normetro.toa.tasks.rooms.zebak;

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

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(
    name = "Gear Swapping Zebak",
    register = true
)
public class ZebakGearSwap extends GearSwapTask {

  private static String[] encryptedStrings;

  private static int[] intConstants;

  @Override
  public boolean active() {
    return config.gearSwapZebak().isSelected() || config.gearSwapCrocodile().isSelected();
  }

  // Decrypts a Base64 Blowfish ciphertext keyed by the digest of the secret
  private static String decryptBlowfish(String encrypted, String secret) {
    try {
      SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
          .digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(Cipher.DECRYPT_MODE, secretKey);
      return new String(cipher.doFinal(Base64.getDecoder()
          .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  // Decrypts a Base64 DES ciphertext keyed by the first 8 bytes of the secret's digest
  private static String decryptDes(String encrypted, String secret) {
    try {
      SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
          .digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, secretKey);
      return new String(cipher.doFinal(Base64.getDecoder()
          .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public int[] gearFor(String npcName) {
    if (npcName.equals(encryptedStrings[intConstants[0]])) {
      NPC npc = NPCs.getNearest(
          encryptedStrings[intConstants[2]],
          encryptedStrings[intConstants[1]]
      );

      return npc != null ? matching(config.gearSwapZebak()) : specOrNormal(
          config.specGearZebak(),
          config.gearSwapZebak(),
          config.specGearZebakReq()
      );
    } else if (npcName.equals(encryptedStrings[intConstants[3]])) {
      return matching(config.gearSwapCrocodile());
    }

    return new int[3 - 3];
  }

  private static void initIntConstants() {
    intConstants = new int[Integer.BYTES + Byte.BYTES + Byte.BYTES];
    intConstants[0] = 0;
    intConstants[1] = 2;
    intConstants[2] = 1;
    intConstants[3] = 3;
    intConstants[4] = 4;
    intConstants[5] = 8;
  }

  private static void initEncryptedStrings() {
    encryptedStrings = new String[intConstants[4]];
    encryptedStrings[intConstants[0]] = decryptDes("", "");
    encryptedStrings[intConstants[2]] = decryptDes("", "");
    encryptedStrings[intConstants[1]] = decryptBlowfish("", "");
    encryptedStrings[intConstants[3]] = decryptDes("", "");
  }

  static {
    initIntConstants();
    initEncryptedStrings();
  }

  @Inject
  public ZebakGearSwap(TOAConfig config, ExecutorService executor) {
    super(config, executor);
  }
}

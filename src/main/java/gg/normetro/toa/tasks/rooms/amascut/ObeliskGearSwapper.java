package gg.normetro.toa.tasks.rooms.amascut;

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

@TaskDescriptor(name = "Swapping for obelisk", register = true)
public class ObeliskGearSwapper extends GearSwapTask {
  private static int[] intConstants;
  private static String[] stringConstants;

  static {
    initIntConstants();
    initStringConstants();
  }

  @Inject
  public ObeliskGearSwapper(final TOAConfig config,
      final ExecutorService executor) {
    super(config, executor);
  }

  private static void initStringConstants() {
    stringConstants = new String[intConstants[1]];
    stringConstants[intConstants[0]] = decrypt("", "");
  }

  private static void initIntConstants() {
    intConstants = new int[4];
    intConstants[0] =
        (36 + 146 - 48 + 41 ^ 5 + 42 - -54 + 32 ^ -" ".length()) & (136 + 93 - 147 + 73 ^ 73
            + 63 - 17 + 58);
    intConstants[1] = " ".length();
    intConstants[2] = 0x91 ^ 0x99;
    intConstants[3] = "  ".length();
  }

  @Override
  public int[] gearFor(final String text) {
    return (
        text.contains(stringConstants[intConstants[0]]) ? " ".length() : "".length()) != 0
        ? matching(this.config.obeliskGear())
        : new int[intConstants[0]];
  }

  // Decodes a Base64 DES-encrypted string, keyed by a digest of the given key
  private static String decrypt(final String s, final String decryptionKey) {
    try {
      final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
          .copyOf(MessageDigest.getInstance("").digest(decryptionKey.getBytes(StandardCharsets.UTF_8)),
              intConstants[2]), "DES");
      final Cipher instance =
          Cipher.getInstance("DES");
      instance.init(intConstants[3], secretKeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  @Override
  public boolean active() {
    return this.config.obeliskGear().isSelected();
  }
}

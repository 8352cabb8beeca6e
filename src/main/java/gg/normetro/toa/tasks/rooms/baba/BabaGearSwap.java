package gg.normetro.toa.tasks.rooms.baba;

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
import javax.inject.Inject;

@TaskDescriptor(name = "Gear Swapping Ba-Ba", register = true)
public class BabaGearSwap extends GearSwapTask {

	@Inject
	public BabaGearSwap(TOAConfig config, ExecutorService executorService) {
		super(config, executorService);
	}

	@Override
	public boolean active() {
		return config.babaAttackStyle().isSelected() || config.babaBaboonAttackStyle().isSelected() || config.babaBoulderAttackStyle().isSelected();
	}

	@Override
	public int[] gearFor(String name) {
		if (name.equals(GEAR_KEYS[0]))
			return specOrNormal(config.babaSpecialStyle(), config.babaAttackStyle(), config.specGearBabaReq());
		else if (name.equals(GEAR_KEYS[1]))
			return matching(config.babaBaboonAttackStyle());
		else if (name.contains(GEAR_KEYS[2])) {
			if (config.redirectBoulderClicks()) {
				target(ints[3]);
			}
			return matching(config.babaBoulderAttackStyle());
		}
		return new int[0];
	}

	private static int[] ints;
	private static String[] GEAR_KEYS;

	private static final String ENCODED_KEY_0 = "";

	private static final String ENCODED_KEY_1 = "";

	private static final String ENCODED_KEY_2 = "";
    private static final String KEY_2 = "";

	static {
		ints = new int[6];
		ints[0] = (46 ^ 26) & (16 ^ 89);
		ints[1] = " ".length();
		ints[2] = "  ".length();
		ints[3] = 0x2E07;
		ints[4] = "   ".length();
		ints[5] = 8;
		GEAR_KEYS = new String[ints[4]];
		GEAR_KEYS[ints[0]] = desDecrypt(ENCODED_KEY_0, ENCODED_KEY_0);
		GEAR_KEYS[ints[1]] = digestDecrypt(ENCODED_KEY_1, ENCODED_KEY_1);
		GEAR_KEYS[ints[2]] = xorDecrypt(ENCODED_KEY_2, KEY_2);
	}

	private static String desDecrypt(String string, final String secret) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), ints[5]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String digestDecrypt(String string, final String secret) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[2], secretKeySpec);
			String decoded = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return decoded;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input, then XORs it with the repeating secret
	private static String xorDecrypt(String string, final String secret) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = secret.toCharArray();
		int keyIndex = ints[0];
		char[] input = string.toCharArray();
		for (int i = ints[0]; i < input.length; i++) {
			char b = input[i];
			stringBuilder.append((char) (b ^ chars[keyIndex++ % chars.length]));
		}
		return String.valueOf(stringBuilder);
	}

}

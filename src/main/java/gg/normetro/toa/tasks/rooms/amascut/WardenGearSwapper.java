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

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(name = "Warden gear swapping", register = true)
public class WardenGearSwapper extends GearSwapTask {

    static {
        initConstants();
        initNames();
    }

    @Override
    public boolean active() {
        return (!config.mageP2Warden().isSelected() && !config.rangedP2Warden().isSelected() && !config.normalCore().isSelected() && !config.specialCore().isSelected() ? constants[0] : constants[1]) != 0;
    }

    private static String[] gearNames;

    private static void initNames() {
        gearNames = new String[constants[12]];
        gearNames[constants[0]] = decryptCipherString("", "");
        gearNames[constants[1]] = decryptCipherString("", "");
        gearNames[constants[2]] = xorDecode("", "");
        gearNames[constants[3]] = decryptDesWithKey("", "");
    }

    private static String decryptDesWithKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), constants[13]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Inject
    public WardenGearSwapper(TOAConfig config, ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public int[] gearFor(String name) {
        if (name.equals(gearNames[constants[0]])) {
            return specOrNormal(config.specialCore(), config.normalCore(), config.specGearCore());
        }
        if (name.equals(gearNames[constants[1]])) {
            return matching(config.skullsGear());
        }
        if (!name.equals(gearNames[constants[2]]) && !name.equals(gearNames[constants[3]])) {
            return new int[constants[0]];
        }

        NPC npc = NPCs.getNearest(name);
        if (npc == null) {
            return new int[constants[0]];
        }

        int id = npc.getId();
        if (id != constants[4] && id != constants[5]) {
            if (id != constants[6] && id != constants[7]) {
                if (id != constants[8] && id != constants[9] && id != constants[10] && id != constants[11]) {
                    return new int[constants[0]];
                }

                return specOrNormal(config.finalWardenSpec(), config.finalWardenGear(), config.specFinalReq());
            }
            // mage p2
            return matching(config.mageP2Warden());
        }

        return matching(config.rangedP2Warden());
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c
                    ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[14];
        constants[0] = ((0xdd ^ 0xa9 ^ (0xf9 ^ 0xb1)) & (75 + 32 - 40 + 184 ^ 12 + 83 - -102 + 2 ^ -" ".length()));
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = (~0x5000 & 0x7ded);
        constants[5] = (~0x5001 & 0x7deb);
        constants[6] = (-(~0x48d & 0x549f) & (~2 & 0x7dff));
        constants[7] = (-(~0x2764 & 0x3777) & (~0x4004 & 0x7dff));
        constants[8] = (-(~0x64a0 & 0x76a3) & (~0x4004 & 0x7ff7));
        constants[9] = (~0x1000 & 0x3df3);
        constants[10] = (-(~0x2588 & 0x278e) & (~0x1000 & 0x3ff7));
        constants[11] = (~0x201 & 0x2ff5);
        constants[12] = (0xa5 ^ 0xa1);
        constants[13] = (0x8e ^ 0x86);
    }

    private static String decryptCipherString(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

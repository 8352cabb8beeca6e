package gg.normetro.toa.tasks.rooms.baba;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(name = "Handling baba prayers", priority = Integer.MAX_VALUE)
public class BabaPrayerHandler extends HandlePrayers {

    @Inject
    public BabaPrayerHandler(SquireTOA toa, TOAConfig config) {
        super(toa, config);
    }

    @Override
    public boolean extra() {
        return ints[0] != 0;
    }

    @Override
    public List<Prayer> getPrayers() {
        NPC baba = NPCs.getNearest(npcNameFilter[ints[1]]);
        return baba != null
                && baba.getId() == ints[2]
                ? List.of(getOffensive()) : List.of(Prayer.PROTECT_FROM_MELEE, getOffensive());
    }

    @Override
    public PrayerMode prayerMode() {
        return config.prayFlickBaba();
    }

    @Override
    public int region() {
        return ints[3];
    }

    @Override
    public boolean active() {
        return toa.hudIds(new int[]{ints[5], ints[6], ints[2]});
    }

    private static String[] npcNameFilter;
    private static int[] ints;
    
    private static final String[] ENCODED_KEYS = {"", ""};

    static {
        ints = new int[8];
        ints[0] = " ".length();
        ints[1] = 0;
        ints[2] = 0x2E04;
        ints[3] = 15188;
        ints[4] = "   ".length();
        ints[5] = 0x2E02;
        ints[6] = 0x2E03;
        ints[7] = "  ".length();
        npcNameFilter = new String[ints[0]];
        npcNameFilter[ints[1]] = blowfishDecrypt(ENCODED_KEYS[1], ENCODED_KEYS[0]);
    }

    private static String blowfishDecrypt(String string, final String secret) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ints[7], secretKeySpec);
            String decoded = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}

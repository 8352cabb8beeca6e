package gg.normetro.toa.tasks.rooms.akkha;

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

@TaskDescriptor(name = "Gear swapping for Akkha", register = true)
public class AkkhaGearSwap extends GearSwapTask {

    private int akkha = indices[0];

    private static int[] indices;

    private static String[] lookupNames;

    static {
        initIndices();
        initLookupNames();
    }
    
    /**
     * Constructor used when creating plugin with dependency injection.
     */
    @Inject
    public AkkhaGearSwap(final TOAConfig config, final ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public boolean run() {
        // Get named npc
        final NPC akk = NPCs.getNearest(lookupNames[indices[7]]);

        // Non existent for now
        if (akk == null)
            return indices[1] != 0;

        // Save the id
        this.akkha = akk.getId();

        return indices[1] != 0;
    }

    @Override
    public boolean active() {
        return ((config.mageGearAkkha().isSelected()
                || config.meleeGearAkkha().isSelected()
                || config.rangeGearAkkha().isSelected()
                || config.akkhaFinalSpec().isSelected()
                || config.akkhaFinalNormal().isSelected()) ?
                indices[2] : indices[1]) != 0;
    }

    @Override
    public int[] gearFor(final String name) {
        // Check if gearing for just shadows
        if ((name.equals(lookupNames[indices[1]]) ? indices[2] : indices[1]) != 0)
            return matching(config.shadowAttackStyle());
        // Check for Akkha gearing once an Akkha has been seen
        else if ((name.equals(lookupNames[indices[2]]) ? indices[2] : indices[1]) != 0 && akkha != indices[0]) {
            // Now determine which Akkha form is present
            if (akkha == indices[3])
                return matching(config.mageGearAkkha());
            else if (akkha == indices[4])
                return matching(config.meleeGearAkkha());
            else if (akkha == indices[5])
                return matching(config.rangeGearAkkha());
            else if (akkha == indices[6])
                return specOrNormal(
                        config.akkhaFinalSpec(),
                        config.akkhaFinalNormal(),
                        config.specGearAkkhaFinalReq()
                );
            return new int[indices[1]];
        }

        return new int[indices[1]];
    }
    
    
    
    private static void initLookupNames() {
        lookupNames = new String[indices[8]];
        lookupNames[indices[1]] = decryptDes("", "");
        lookupNames[indices[2]] = decryptDes("", "");
        lookupNames[indices[7]] = decodeXorBase64("", "");
    }
    
    // Decodes a Base64 string and XORs it with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int keyIndex = indices[1];
        for (char c : encoded.toCharArray()) {
            char c2 = (char) (c ^ charArray[keyIndex % charArray.length]);
            sb.append(c2);
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    // Decrypts a Base64 DES ciphertext keyed by a digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec skeyspec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indices[9]), 
                    "DES"
            );
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indices[7], skeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static void initIndices() {
        indices = new int[10];
        indices[0] = -1;
        indices[1] = 0;
        indices[2] = " ".length();
        indices[3] = 11790;
        indices[4] = 11791;
        indices[5] = 11792;
        indices[6] = 11795;
        indices[7] = "  ".length();
        indices[8] = "   ".length();
        indices[9] = 8;
    }
}

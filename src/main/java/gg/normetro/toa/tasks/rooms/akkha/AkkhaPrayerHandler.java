package gg.normetro.toa.tasks.rooms.akkha;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.tasks.HandlePrayers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.client.Static;

@TaskDescriptor(
        name = "Handling Akkha Prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class AkkhaPrayerHandler extends HandlePrayers {

    private int nextAttack;

    private Prayer current = Prayer.PROTECT_FROM_MELEE, next;
    
    private static int[] constants;

    private static String[] names;

    @Inject
    public AkkhaPrayerHandler(final SquireTOA toa, final TOAConfig config) {
        super(toa, config);
        
        // Default to protecting from magic
        next = Prayer.PROTECT_FROM_MAGIC;
    }

    @Subscribe
    public void onNpcChanged(NpcChanged change) {
        final NPC npc = change.getNpc();

        // The form Akkha changes into decides the next attack style
        if (npc.getId() == constants[6])
            next = Prayer.PROTECT_FROM_MELEE;
        else if (npc.getId() == constants[7])
            next = Prayer.PROTECT_FROM_MISSILES;
        else if (npc.getId() == constants[9])
            next = Prayer.PROTECT_FROM_MAGIC;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged change) {
        final Actor actor = change.getActor();

        // Bail if player
        if (actor instanceof Player)
            return;

        if (actor.getId() == constants[6] || actor.getId() == constants[7]
                || actor.getId() == constants[9]) {
            // Match the prayer to the attack animation
            if (actor.getAnimation() == constants[11])
                current = Prayer.PROTECT_FROM_MELEE;
            if (actor.getAnimation() == constants[12])
                current = Prayer.PROTECT_FROM_MISSILES;
            if (actor.getAnimation() == constants[13])
                current = Prayer.PROTECT_FROM_MAGIC;

            nextAttack = Static.getClient().getTickCount() + constants[5];
        }
    }

    @Override
    public List<Prayer> getPrayers() {
        // Only the offensive prayer while Akkha is not around
        final NPC npc = NPCs.getNearest(names[constants[1]]);
        if (npc == null)
            return List.of(getOffensive());

        // Switch to the upcoming style once the next attack is due
        if (Static.getClient().getTickCount() >= nextAttack) {
            current = next;
        }

        final List<Projectile> projectiles = Projectiles
                .getAll(constants[2]);
        // With no such projectile in flight, switch to melee protection while Akkha is not animating
        if (projectiles.isEmpty() && next == Prayer.PROTECT_FROM_MELEE && !npc.isAnimating()) {
            current = next;
        }

        if (npc.getId() == constants[3])
            current = Prayer.PROTECT_FROM_MAGIC;

        return List.of(getOffensive(), current);
    }
    
    static {
        initConstants();
        initNames();
    }
    
    // Decodes a Base64 string and XORs it with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int keyIndex = constants[1];
        for (final char c : encoded.toCharArray()) {
            final char c2 = (char) (c ^ charArray[keyIndex % charArray.length]);
            sb.append(c2);
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static void initConstants() {
        constants = new int[14];
        constants[0] = " ".length();
        constants[1] = 0;
        constants[2] = 2253;
        constants[3] = 11795;
        constants[4] = 14676;
        constants[5] = 4;
        constants[6] = 11790;
        constants[7] = 11791;
        constants[8] = "  ".length();
        constants[9] = 11792;
        constants[10] = "   ".length();
        constants[11] = 9770;
        constants[12] = 9772;
        constants[13] = 9774;
    }
    
    private static void initNames() {
        names = new String[constants[0]];
        names[constants[1]] = decodeXorBase64("", "");
    }
    
    @Override
    public PrayerMode prayerMode() {
        return config.prayerFlickAkkha();
    }

    @Override
    public boolean active() {
        return toa.hudIds(new int[]{constants[6], constants[7], constants[9], constants[3]});
    }

    @Override
    public int region() {
        return constants[4];
    }

    @Override
    public boolean extra() {
        return constants[0] != 0;
    }
}

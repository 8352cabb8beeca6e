package gg.normetro.toa;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.toa.domain.path.Amascut;
import gg.normetro.toa.domain.path.Apmeken;
import gg.normetro.toa.domain.path.Crondis;
import gg.normetro.toa.domain.path.Het;
import gg.normetro.toa.domain.path.Scabaras;
import gg.normetro.toa.overlay.AkkhaOverlay;
import gg.normetro.toa.overlay.BabaOverlay;
import gg.normetro.toa.overlay.FinalFightOverlay;
import gg.normetro.toa.overlay.KephriOverlay;
import gg.normetro.toa.overlay.MirrorsOverlay;
import gg.normetro.toa.overlay.PuzzlesOverlay;
import gg.normetro.toa.overlay.debug.DebugOverlay;
import gg.normetro.toa.tasks.NeverLogTask;
import gg.normetro.toa.tasks.rooms.akkha.AkkhaGearSwap;
import gg.normetro.toa.tasks.rooms.akkha.AkkhaPrayerHandler;
import gg.normetro.toa.tasks.rooms.amascut.ObeliskGearSwapper;
import gg.normetro.toa.tasks.rooms.amascut.ObeliskPrayerHandler;
import gg.normetro.toa.tasks.rooms.amascut.SecondaryPrayerHandler;
import gg.normetro.toa.tasks.rooms.amascut.WardenGearSwapper;
import gg.normetro.toa.tasks.rooms.amascut.third.ElidinisPrayerHandlerP3;
import gg.normetro.toa.tasks.rooms.amascut.third.TumekenPrayerHandlerP3;
import gg.normetro.toa.tasks.rooms.baba.BabaGearSwap;
import gg.normetro.toa.tasks.rooms.baba.BabaPrayerHandler;
import gg.normetro.toa.tasks.rooms.baboons.BabboonGearSwap;
import gg.normetro.toa.tasks.rooms.baboons.BabboonPrayerHandler;
import gg.normetro.toa.tasks.rooms.kephri.KephriGearSwap;
import gg.normetro.toa.tasks.rooms.kephri.KephriPrayerHandler;
import gg.normetro.toa.tasks.rooms.zebak.ZebakGearSwap;
import gg.normetro.toa.tasks.rooms.zebak.ZebakPrayerHandler;

import java.util.Set;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.VarPlayer;
import net.runelite.api.events.SoundEffectPlayed;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.client.managers.interaction.InteractionManager;

@SquireUtil
@PluginDescriptor(
        name = "Squire TOA",
        description = "Different helpers/automation for TOA",
        enabledByDefault = false
)
public class SquireTOA extends SquirePlugin {
    @Inject private TOAConfig config;
    @Inject private OverlayManager overlayManager;
    @Inject private BabaOverlay babaOverlay;
    @Inject private DebugOverlay debugOverlay;
    @Inject private Het het;
    private static final Set<Integer> PRAYER_SOUNDS;
    @Inject private MirrorsOverlay mirrorsOverlay;
    @Inject private Apmeken apmeken;
    @Inject private AkkhaOverlay akkhaOverlay;
    @Inject private KephriOverlay kephriOverlay;
    @Inject private PuzzlesOverlay puzzlesOverlay;
    @Inject private EventBus eventBus;
    @Inject private Scabaras scabaras;
    @Inject private ConfigManager configManager;
    @Inject private Amascut amascut;
    @Inject private Crondis crondis;
    @Inject private FinalFightOverlay finalFightOverlay;

    private static int[] constants;
    private static void initConstants() {
        constants = new int[49];
        constants[0] = 0x16 ^ 7;
        constants[1] = (0x73 ^ 0x5a) & ~(0xb6 ^ 0x9f);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x9e ^ 0x9a;
        constants[6] = 106 + 88 - 88 + 25 ^ 33 + 3 - -88 + 10;
        constants[7] = 5 ^ 3;
        constants[8] = 145 + 42 - 37 + 2 ^ 31 + 93 - 86 + 121;
        constants[9] = 0xb2 ^ 0xba;
        constants[10] = 0x17 ^ 0x2e ^ (0x22 ^ 0x12);
        constants[11] = 0x5e ^ 0x6b ^ (0x2e ^ 0x11);
        constants[12] = 0x88 ^ 0x83;
        constants[13] = 0xa ^ 0x6f ^ (0xa8 ^ 0xc1);
        constants[14] = 57 + 127 - 38 + 25 ^ 12 + 58 - -22 + 74;
        constants[15] = 0x63 ^ 0x6d;
        constants[16] = 17 + 20 - -83 + 33 ^ 72 + 44 - 51 + 85;
        constants[17] = 0x15 ^ 5;
        constants[18] = -(~0x20e & 0x677f) & (~1 & 0x6ff3);
        constants[19] = -(~0 & 0x203f) & (~0x5440 & 0x7efe);
        constants[20] = -(~0x8b0 & 0x39b7) & (~0x4081 & 0x7bef);
        constants[21] = ~0x80 & 0xafd;
        constants[22] = -(~0x100c & 0x751e) & (~0x1000 & 0x7f7f);
        constants[23] = -(~0x4af4 & 0x7ef6) & (~0x4080 & 0x7efd);
        constants[24] = 0x64 ^ 0x71;
        constants[25] = ~0x1540 & 0x1fc1;
        constants[26] = ~0x6189 & 0x6bef;
        constants[27] = ~0x3000 & 0x3a77;
        constants[28] = -(~0x5f88 & 0x7f8a) & (~0x588 & 0x2fff);
        constants[29] = -(~0x34b0 & 0x7cf2) & (~0x3000 & 0x7fff);
        constants[30] = -(~0x819 & 0x7d9f) & (~0x10 & 0x7fff);
        constants[31] = ~0x6493 & 0x6eff;
        constants[32] = ~0x2100 & 0x2b7f;
        constants[33] = -(~0xa02 & 0x6f67) & (~0x1000 & 0x7fe7);
        constants[34] = -(~0x46a & 0x55fb) & (~0x400 & 0x5ffb);
        constants[35] = ~0x7488 & 0x7efb;
        constants[36] = ~0x408 & 0xe7d;
        constants[37] = -(54 + 29 - 31 + 80) & (~0x7508 & 0x7fff);
        constants[38] = -(~0xe6e & 0x7f7f) & (~0x400 & 0x7f79);
        constants[39] = -(~0xdc4 & 0x7dd5) & (~0x102 & 0x7b7f);
        constants[40] = -(~0x6949 & 0x6d4b) & (~0x2080 & 0x2efb);
        constants[41] = ~0x5103 & 0x5b7b;
        constants[42] = ~0x81 & 0xaff;
        constants[43] = 0x75 ^ 0x17 ^ (0x10 ^ 0x60);
        constants[44] = -(~0x22b5 & 0x33bf) & (~0x6004 & 0x7fff);
        constants[45] = 0xb2 ^ 0xa1;
        constants[46] = ~0x6006 & 0x6ef7;
        constants[47] = 81 + 104 - 163 + 163 ^ 5 + 149 - 84 + 103;
        constants[48] = ~0x5088 & 0x5aef;
    }

    static {
        initConstants();
        final Integer sound1 = constants[18];
        final Integer sound2 = constants[19];
        final Integer sound3 = constants[20];
        final Integer sound4 = constants[21];
        final Integer sound5 = constants[22];
        final Integer sound6 = constants[23];
        final Integer[] otherSounds = new Integer[constants[24]];
        otherSounds[constants[1]] = constants[25];
        otherSounds[constants[2]] = constants[26];
        otherSounds[constants[3]] = constants[27];
        otherSounds[constants[4]] = constants[28];
        otherSounds[constants[5]] = constants[29];
        otherSounds[constants[6]] = constants[30];
        otherSounds[constants[7]] = constants[31];
        otherSounds[constants[8]] = constants[32];
        otherSounds[constants[9]] = constants[33];
        otherSounds[constants[10]] = constants[34];
        otherSounds[constants[11]] = constants[35];
        otherSounds[constants[12]] = constants[36];
        otherSounds[constants[13]] = constants[37];
        otherSounds[constants[14]] = constants[38];
        otherSounds[constants[15]] = constants[39];
        otherSounds[constants[16]] = constants[40];
        otherSounds[constants[17]] = constants[41];
        otherSounds[constants[0]] = constants[42];
        otherSounds[constants[43]] = constants[44];
        otherSounds[constants[45]] = constants[46];
        otherSounds[constants[47]] = constants[48];
        PRAYER_SOUNDS = ImmutableSet.of(sound1, sound2, sound3, sound4, sound5, sound6, otherSounds);
    }

    @Override
    protected void onStart() {
        try {
            het.init();
            amascut.init();
            scabaras.init();
            apmeken.init();
            eventBus.register(het);
            eventBus.register(scabaras);
            eventBus.register(apmeken);
            eventBus.register(amascut);
            eventBus.register(crondis);
            this.overlayManager.add(this.mirrorsOverlay);
            this.overlayManager.add(this.akkhaOverlay);
            this.overlayManager.add(this.puzzlesOverlay);
            this.overlayManager.add(this.kephriOverlay);
            this.overlayManager.add(this.babaOverlay);
            this.overlayManager.add(this.finalFightOverlay);
            this.overlayManager.add(this.debugOverlay);
            InteractionManager.setHelper(constants[2] != 0);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onSoundEffectPlayed(final SoundEffectPlayed event) {
        if (SquireTOA.PRAYER_SOUNDS.contains(event.getSoundId()) ? (constants[2] != 0) : (constants[1] != 0)) {
            event.consume();
        }
    }

    @Provides
    TOAConfig getConfig(final ConfigManager configManager) {
        return configManager.getConfig(TOAConfig.class);
    }

    @Override
    protected void onStop() {
        this.eventBus.unregister(this.het);
        this.eventBus.unregister(this.scabaras);
        this.eventBus.unregister(this.apmeken);
        this.eventBus.unregister(this.amascut);
        this.eventBus.unregister(this.crondis);
        this.overlayManager.remove(this.mirrorsOverlay);
        this.overlayManager.remove(this.akkhaOverlay);
        this.overlayManager.remove(this.puzzlesOverlay);
        this.overlayManager.remove(this.kephriOverlay);
        this.overlayManager.remove(this.babaOverlay);
        this.overlayManager.remove(this.finalFightOverlay);
        this.overlayManager.remove(this.debugOverlay);
        InteractionManager.setHelper(constants[1] != 0);
    }

    @Override
    protected Class<?>[] tasks() {
        final Class<?>[] array = new Class<?>[constants[0]];
        array[constants[1]] = ZebakPrayerHandler.class;
        array[constants[2]] = ZebakGearSwap.class;
        array[constants[3]] = BabboonGearSwap.class;
        array[constants[4]] = BabboonPrayerHandler.class;
        array[constants[5]] = AkkhaGearSwap.class;
        array[constants[6]] = AkkhaPrayerHandler.class;
        array[constants[7]] = KephriPrayerHandler.class;
        array[constants[8]] = KephriGearSwap.class;
        array[constants[9]] = BabaPrayerHandler.class;
        array[constants[10]] = BabaGearSwap.class;
        array[constants[11]] = ObeliskPrayerHandler.class;
        array[constants[12]] = ObeliskGearSwapper.class;
        array[constants[13]] = SecondaryPrayerHandler.class;
        array[constants[14]] = WardenGearSwapper.class;
        array[constants[15]] = ElidinisPrayerHandlerP3.class;
        array[constants[16]] = TumekenPrayerHandlerP3.class;
        array[constants[17]] = NeverLogTask.class;
        return array;
    }

    public boolean hudIds(final int... array) {
        return this.isHudNpc(n -> {
            for (int i = SquireTOA.constants[1], length = array.length; i < length; ++i) {
                if (array[i] == n.getId()) {
                    return SquireTOA.constants[2] != 0;
                }
            }
            return SquireTOA.constants[1] != 0;
        });
    }

    public NPC getHudNpc() {
        final int[] array = new int[constants[2]];
        array[constants[1]] = this.getHudNpcId();
        return NPCs.getNearest(array);
    }

    public int getHudNpcId() {
        return Vars.getVarp(VarPlayer.HP_HUD_NPC_ID.getId());
    }

    public boolean isHudNpc(final Predicate<NPC> predicate) {
        final NPC hudNpc = this.getHudNpc();
        return hudNpc != null && predicate.and(npc -> ((!npc.isDead() ? constants[2] : constants[1]) & 1) != 0).test(hudNpc);
    }
}

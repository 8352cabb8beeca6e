package gg.normetro.toa.tasks;

import static net.runelite.api.Prayer.AUGURY;
import static net.runelite.api.Prayer.EAGLE_EYE;
import static net.runelite.api.Prayer.PIETY;
import static net.runelite.api.Prayer.PROTECT_FROM_MAGIC;
import static net.runelite.api.Prayer.PROTECT_FROM_MELEE;
import static net.runelite.api.Prayer.PROTECT_FROM_MISSILES;
import static net.runelite.api.Prayer.RIGOUR;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.toa.HostTest;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.domain.prayer.RangePrayer;

import java.util.Set;

import net.runelite.api.ChatMessageType;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.VarPlayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.WidgetInfo;

import org.junit.jupiter.api.Test;

class PrayerHandlersTest extends HostTest {

    private void animate(NPC npc, int animation) {
        npc.setAnimation(animation);
        bus.post(new AnimationChanged(npc));
        tick();
    }

    private void projectile(int id) {
        bus.post(new ProjectileSpawned(new Projectile(id, client.getGameCycle() + 60, null)));
        tick();
    }

    @Test
    void zebakSwitchesProtectionWithItsProjectiles() {
        hud(15700, 11730, "Zebak");
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
        projectile(2181);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MAGIC), prayers());
        projectile(2188);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
    }

    @Test
    void prayerModesFlickKeepOrLeaveThePrayers() {
        hud(15700, 11732, "Zebak");
        client.setPrayerActive(PIETY, true);
        client.setPrayerActive(PROTECT_FROM_MELEE, true);

        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
        assertEquals(0, clicks(PIETY));
        assertEquals(1, clicks(PROTECT_FROM_MELEE));

        set("prayModeZebak", PrayerMode.FLICK);
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
        assertEquals(2, clicks(PIETY));

        set("prayModeZebak", PrayerMode.NONE);
        client.setPrayerActive(PROTECT_FROM_MELEE, true);
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES, PROTECT_FROM_MELEE), prayers());
    }

    @Test
    void prayersTurnOffWithoutTheBossAsAGhostOrWithoutPoints() {
        NPC zebak = hud(15700, 11730, "Zebak");
        tick();
        zebak.setDead(true);
        tick();
        assertEquals(Set.of(), prayers());

        zebak.setDead(false);
        tick();
        player.setPoseAnimation(HandlePrayers.GHOST_POSE_ANIM);
        tick();
        assertEquals(Set.of(), prayers());

        player.setPoseAnimation(-1);
        tick();
        client.setPrayerPoints(0);
        tick();
        assertEquals(Set.of(), prayers());
    }

    @Test
    void offensivePrayerFollowsTheWeaponStyle() {
        hud(15700, 11730, "Zebak");
        WeaponMap.StyleMap.put(4151, WeaponStyle.MELEE);
        WeaponMap.StyleMap.put(12926, WeaponStyle.RANGE);
        WeaponMap.StyleMap.put(11905, WeaponStyle.MAGIC);
        int[] weapons = {12926, 11905, 4151, 20997};
        Prayer[] expected = {RIGOUR, AUGURY, PIETY, PIETY};
        for (int i = 0; i < weapons.length; i++) {
            client.setItemContainer(InventoryID.EQUIPMENT, new ItemContainer(null, null, null, new Item(weapons[i])));
            tick();
            assertEquals(Set.of(expected[i], PROTECT_FROM_MISSILES), prayers());
        }

        set("rangePrayer", RangePrayer.EAGLE_EYE);
        client.setItemContainer(InventoryID.EQUIPMENT, new ItemContainer(null, null, null, new Item(12926)));
        tick();
        assertEquals(Set.of(EAGLE_EYE, PROTECT_FROM_MISSILES), prayers());

        // No weapon: the attack style's action is matched against hidden names, none match, so melee stays
        client.setItemContainer(InventoryID.EQUIPMENT, new ItemContainer());
        client.setVarp(VarPlayer.ATTACK_STYLE.getId(), 1);
        client.getWidget(WidgetInfo.COMBAT_STYLE_TWO).setActions("Rapid");
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
    }

    @Test
    void akkhaIsLookedUpByAHiddenNameSoOnlyTheOffensivePrayerIsUsed() {
        hud(14676, 11790, "Akkha");
        tick();
        assertEquals(Set.of(PIETY), prayers());
    }

    @Test
    void kephriScarabsAreLookedUpByHiddenNamesSoOnlyTheOffensivePrayerIsUsed() {
        hud(14164, 11719, "Kephri");
        npc(11727, "Scarab", 2, 1);
        tick();
        assertEquals(Set.of(PIETY), prayers());
    }

    @Test
    void babaIsFoughtWithProtectFromMelee() {
        // Ba-Ba is looked up by a hidden name and never found, so Protect from Melee stays on
        hud(15188, 11778, "Ba-Ba");
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MELEE), prayers());
    }

    @Test
    void obeliskHandlerIsActiveOnlyForAHudNpcNamedLikeTheHiddenEmptyName() {
        hud(15184, 11751, "Obelisk");
        tick();
        assertEquals(Set.of(), prayers());

        hud(15184, 11750, "");
        tick();
        assertEquals(Set.of(PIETY), prayers());
    }

    @Test
    void secondWardenFollowsAnimationsAndGameMessages() {
        NPC warden = hud(15184, 11753, "Elidinis' Warden");
        tick();
        assertEquals(Set.of(PIETY), prayers());
        animate(warden, 9660);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
        animate(warden, 9661);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MAGIC), prayers());
        // The hidden melee text is "", which every game message contains
        bus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "The warden's core is exposed"));
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MELEE), prayers());
    }

    @Test
    void elidinisThirdPhaseFollowsItsAttacks() {
        NPC warden = hud(15696, 11761, "Elidinis' Warden");
        animate(warden, 9777);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
        animate(warden, 9777);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MAGIC), prayers());
        animate(warden, 9772);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
        animate(warden, 9774);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MAGIC), prayers());
        npc(11777, "Energy Siphon", 5, 5);
        tick();
        assertEquals(Set.of(PIETY, PROTECT_FROM_MISSILES), prayers());
    }

    @Test
    void tumekenThirdPhaseFollowsItsAttacks() {
        NPC warden = hud(15696, 11762, "Tumeken's Warden");
        animate(warden, 9774);
        assertEquals(Set.of(PIETY, PROTECT_FROM_MAGIC), prayers());
    }

    @Test
    void baboonRoomKeepsTheOffensivePrayer() {
        hud(15186, 11709, "Baboon Brawler");
        tick();
        assertEquals(Set.of(PIETY), prayers());
    }
}

package gg.normetro.toa;

import gg.normetro.toa.domain.prayer.MagePrayer;
import gg.normetro.toa.domain.prayer.MeleePrayer;
import gg.normetro.toa.domain.prayer.PrayerMode;
import gg.normetro.toa.domain.prayer.RangePrayer;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("toa")
public interface TOAConfig extends Config {
    @ConfigItem(keyName = "prayModeZebak", name = "Zebak prayers", description = "How prayers are used at Zebak")
    default PrayerMode prayModeZebak() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "gearSwapZebak", name = "Zebak gear", description = "Gear to attack Zebak with")
    default ConfigStorageBox<EquipmentSetup> gearSwapZebak() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specGearZebak", name = "Zebak special gear", description = "Special attack gear for Zebak")
    default ConfigStorageBox<EquipmentSetup> specGearZebak() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specGearZebakReq", name = "Zebak special energy", description = "Special energy needed for the Zebak special")
    default int specGearZebakReq() {
        return 50;
    }

    @ConfigItem(keyName = "gearSwapCrocodile", name = "Crocodile gear", description = "Gear to attack the crocodiles with")
    default ConfigStorageBox<EquipmentSetup> gearSwapCrocodile() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "prayModeBaboons", name = "Baboon prayers", description = "How prayers are used in the baboon room")
    default PrayerMode prayModeBaboons() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "baboonGear", name = "Baboon gear", description = "Gear to attack the baboons with")
    default ConfigStorageBox<EquipmentSetup> baboonGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "prayerFlickAkkha", name = "Akkha prayers", description = "How prayers are used at Akkha")
    default PrayerMode prayerFlickAkkha() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "mageGearAkkha", name = "Akkha mage gear", description = "Gear for Akkha's mage form")
    default ConfigStorageBox<EquipmentSetup> mageGearAkkha() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "meleeGearAkkha", name = "Akkha melee gear", description = "Gear for Akkha's melee form")
    default ConfigStorageBox<EquipmentSetup> meleeGearAkkha() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "rangeGearAkkha", name = "Akkha range gear", description = "Gear for Akkha's range form")
    default ConfigStorageBox<EquipmentSetup> rangeGearAkkha() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "shadowAttackStyle", name = "Akkha shadow gear", description = "Gear to attack Akkha's shadows with")
    default ConfigStorageBox<EquipmentSetup> shadowAttackStyle() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "akkhaFinalSpec", name = "Akkha final special gear", description = "Special attack gear for Akkha's final form")
    default ConfigStorageBox<EquipmentSetup> akkhaFinalSpec() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "akkhaFinalNormal", name = "Akkha final gear", description = "Gear for Akkha's final form")
    default ConfigStorageBox<EquipmentSetup> akkhaFinalNormal() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specGearAkkhaFinalReq", name = "Akkha final special energy", description = "Special energy needed for the Akkha final special")
    default int specGearAkkhaFinalReq() {
        return 50;
    }

    @ConfigItem(keyName = "markSectionOrder", name = "Akkha mark order", description = "Outline the next two Akkha marks")
    default boolean markSectionOrder() {
        return true;
    }

    @ConfigItem(keyName = "outlineMirrors", name = "Outline mirrors", description = "Outline the mirrors in the path of Het")
    default boolean outlineMirrors() {
        return true;
    }

    @ConfigItem(keyName = "showOrbs", name = "Show orbs", description = "Outline the orbs in the path of Het")
    default boolean showOrbs() {
        return true;
    }

    @ConfigItem(keyName = "prayerModeKephri", name = "Kephri prayers", description = "How prayers are used at Kephri")
    default PrayerMode prayerModeKephri() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "kephriGearSwap", name = "Kephri gear", description = "Gear to attack Kephri with")
    default ConfigStorageBox<EquipmentSetup> kephriGearSwap() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "kephriSpecialGear", name = "Kephri special gear", description = "Special attack gear for Kephri")
    default ConfigStorageBox<EquipmentSetup> kephriSpecialGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "kephriSpecialReq", name = "Kephri special energy", description = "Special energy needed for the Kephri special")
    default int kephriSpecialReq() {
        return 50;
    }

    @ConfigItem(keyName = "kephriMager", name = "Kephri mager gear", description = "Gear to attack the soldier scarab mager with")
    default ConfigStorageBox<EquipmentSetup> kephriMager() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "kephriSwarm", name = "Kephri swarm gear", description = "Gear to attack the scarab swarms with")
    default ConfigStorageBox<EquipmentSetup> kephriSwarm() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "renderKephriFire", name = "Kephri fire", description = "Mark where Kephri's fireballs and flies land")
    default boolean renderKephriFire() {
        return true;
    }

    @ConfigItem(keyName = "prayFlickBaba", name = "Ba-Ba prayers", description = "How prayers are used at Ba-Ba")
    default PrayerMode prayFlickBaba() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "babaAttackStyle", name = "Ba-Ba gear", description = "Gear to attack Ba-Ba with")
    default ConfigStorageBox<EquipmentSetup> babaAttackStyle() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "babaSpecialStyle", name = "Ba-Ba special gear", description = "Special attack gear for Ba-Ba")
    default ConfigStorageBox<EquipmentSetup> babaSpecialStyle() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specGearBabaReq", name = "Ba-Ba special energy", description = "Special energy needed for the Ba-Ba special")
    default int specGearBabaReq() {
        return 50;
    }

    @ConfigItem(keyName = "babaBaboonAttackStyle", name = "Ba-Ba baboon gear", description = "Gear to attack Ba-Ba's baboons with")
    default ConfigStorageBox<EquipmentSetup> babaBaboonAttackStyle() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "babaBoulderAttackStyle", name = "Ba-Ba boulder gear", description = "Gear to attack Ba-Ba's boulders with")
    default ConfigStorageBox<EquipmentSetup> babaBoulderAttackStyle() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "redirectBoulderClicks", name = "Redirect boulder clicks", description = "Attack the nearest boulder when a boulder is clicked")
    default boolean redirectBoulderClicks() {
        return false;
    }

    @ConfigItem(keyName = "outlineBrokenBoulders", name = "Outline broken boulders", description = "Outline the broken boulders at Ba-Ba")
    default boolean outlineBrokenBoulders() {
        return true;
    }

    @ConfigItem(keyName = "prayFlickObelisk", name = "Obelisk prayers", description = "How prayers are used at the obelisk")
    default PrayerMode prayFlickObelisk() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "obeliskGear", name = "Obelisk gear", description = "Gear to attack the obelisk with")
    default ConfigStorageBox<EquipmentSetup> obeliskGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "prayFlickWarden", name = "Warden prayers", description = "How prayers are used at the second warden phase")
    default PrayerMode prayFlickWarden() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "mageP2Warden", name = "Warden mage gear", description = "Gear for the mage warden of the second phase")
    default ConfigStorageBox<EquipmentSetup> mageP2Warden() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "rangedP2Warden", name = "Warden range gear", description = "Gear for the range warden of the second phase")
    default ConfigStorageBox<EquipmentSetup> rangedP2Warden() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "normalCore", name = "Core gear", description = "Gear to attack the warden's core with")
    default ConfigStorageBox<EquipmentSetup> normalCore() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specialCore", name = "Core special gear", description = "Special attack gear for the warden's core")
    default ConfigStorageBox<EquipmentSetup> specialCore() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specGearCore", name = "Core special energy", description = "Special energy needed for the core special")
    default int specGearCore() {
        return 50;
    }

    @ConfigItem(keyName = "skullsGear", name = "Skulls gear", description = "Gear to attack the skulls with")
    default ConfigStorageBox<EquipmentSetup> skullsGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "prayFlickLastWarden", name = "Final warden prayers", description = "How prayers are used at the third warden phase")
    default PrayerMode prayFlickLastWarden() {
        return PrayerMode.NORMAL;
    }

    @ConfigItem(keyName = "finalWardenGear", name = "Final warden gear", description = "Gear for the wardens of the third phase")
    default ConfigStorageBox<EquipmentSetup> finalWardenGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "finalWardenSpec", name = "Final warden special gear", description = "Special attack gear for the wardens of the third phase")
    default ConfigStorageBox<EquipmentSetup> finalWardenSpec() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "specFinalReq", name = "Final warden special energy", description = "Special energy needed for the final warden special")
    default int specFinalReq() {
        return 50;
    }

    @ConfigItem(keyName = "barrage", name = "Barrage gear", description = "Gear to cast ancient spells with")
    default ConfigStorageBox<EquipmentSetup> barrage() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "meleePrayer", name = "Melee prayer", description = "Offensive prayer for melee weapons")
    default MeleePrayer meleePrayer() {
        return MeleePrayer.PIETY;
    }

    @ConfigItem(keyName = "rangePrayer", name = "Range prayer", description = "Offensive prayer for ranged weapons")
    default RangePrayer rangePrayer() {
        return RangePrayer.RIGOUR;
    }

    @ConfigItem(keyName = "magePrayer", name = "Mage prayer", description = "Offensive prayer for magic weapons")
    default MagePrayer magePrayer() {
        return MagePrayer.AUGURY;
    }

    @ConfigItem(keyName = "debug", name = "Debug", description = "Show the map region and HUD NPC id")
    default boolean debug() {
        return false;
    }
}

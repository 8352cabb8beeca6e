// Stand-in for the host's widget ids: the prayer buttons and the combat style buttons.
package net.runelite.api.widgets;

public enum WidgetInfo {
    PRAYER_PROTECT_FROM_MAGIC,
    PRAYER_PROTECT_FROM_MISSILES,
    PRAYER_PROTECT_FROM_MELEE,
    PRAYER_ULTIMATE_STRENGTH,
    PRAYER_EAGLE_EYE,
    PRAYER_MYSTIC_MIGHT,
    PRAYER_CHIVALRY,
    PRAYER_PIETY,
    PRAYER_RIGOUR,
    PRAYER_AUGURY,
    COMBAT_STYLE_ONE,
    COMBAT_STYLE_TWO,
    COMBAT_STYLE_THREE,
    COMBAT_STYLE_FOUR
}

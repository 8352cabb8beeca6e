// Stand-in for the host's prayers, each with the widget that toggles it.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

/**
 * Lists only ten prayers, unlike RuneLite's enum, which has every prayer.
 */
public enum Prayer {
    PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC),
    PROTECT_FROM_MISSILES(WidgetInfo.PRAYER_PROTECT_FROM_MISSILES),
    PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
    ULTIMATE_STRENGTH(WidgetInfo.PRAYER_ULTIMATE_STRENGTH),
    EAGLE_EYE(WidgetInfo.PRAYER_EAGLE_EYE),
    MYSTIC_MIGHT(WidgetInfo.PRAYER_MYSTIC_MIGHT),
    CHIVALRY(WidgetInfo.PRAYER_CHIVALRY),
    PIETY(WidgetInfo.PRAYER_PIETY),
    RIGOUR(WidgetInfo.PRAYER_RIGOUR),
    AUGURY(WidgetInfo.PRAYER_AUGURY);

    private final WidgetInfo widgetInfo;

    Prayer(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }
}

// Stand-in for the scripting helpers' prayer state and toggle.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.client.Static;

public final class Prayers {
    private Prayers() {
    }

    public static boolean isEnabled(Prayer prayer) {
        return Static.getClient().isPrayerActive(prayer);
    }

    public static int getPoints() {
        return Static.getClient().getPrayerPoints();
    }

    public static void toggle(Prayer prayer) {
        WidgetPackets.widgetFirstOption(Widgets.get(prayer.getWidgetInfo()));
    }
}

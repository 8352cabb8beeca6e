// Stand-in for the scripting helpers' widget click: the client records it, and a prayer button toggles its prayer.
package net.unethicalite.api.packets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class WidgetPackets {
    private WidgetPackets() {
    }

    public static void widgetFirstOption(Widget widget) {
        Client client = Static.getClient();
        client.getActions().add("widget " + widget.getInfo());
        for (Prayer prayer : Prayer.values()) {
            if (prayer.getWidgetInfo() == widget.getInfo()) {
                client.setPrayerActive(prayer, !client.isPrayerActive(prayer));
            }
        }
    }
}

// Stand-in for the scripting helpers' widget lookup.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public final class Widgets {
    private Widgets() {
    }

    public static Widget get(WidgetInfo info) {
        return Static.getClient().getWidget(info);
    }
}

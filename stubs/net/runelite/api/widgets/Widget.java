// Stand-in for the host's widget: a button with its menu actions.
package net.runelite.api.widgets;

public class Widget {
    private final WidgetInfo info;
    private String[] actions;

    public Widget(WidgetInfo info) {
        this.info = info;
    }

    public WidgetInfo getInfo() {
        return info;
    }

    public String[] getActions() {
        return actions;
    }

    public void setActions(String... actions) {
        this.actions = actions;
    }
}

// Stand-in for the host's MenuOptionClicked event; a consumed click is not sent to the game.
package net.runelite.api.events;

import net.runelite.api.MenuEntry;

public class MenuOptionClicked {
    private final MenuEntry menuEntry;
    private boolean consumed;

    public MenuOptionClicked(MenuEntry menuEntry) {
        this.menuEntry = menuEntry;
    }

    public MenuEntry getMenuEntry() {
        return menuEntry;
    }

    public String getMenuOption() {
        return menuEntry.getOption();
    }

    public String getMenuTarget() {
        return menuEntry.getTarget();
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}

// Stand-in for the host's item, with the scripting helpers' item actions.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item {
    private final int id;
    private final List<String> actions;

    public Item(int id, String... actions) {
        this.id = id;
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    /** Uses the first of the given actions that the item has; the client records it. */
    public void interact(String... names) {
        Arrays.stream(names).filter(actions::contains).findFirst()
                .ifPresent(action -> Static.getClient().getActions().add("item " + id + " " + action));
    }
}

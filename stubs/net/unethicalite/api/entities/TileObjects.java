// Stand-in for the scripting helpers' tile object queries over the client's game and ground objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects {
    private TileObjects() {
    }

    public static List<TileObject> getAll(int... ids) {
        return getAll(o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()));
    }

    public static List<TileObject> getAll(Predicate<TileObject> filter) {
        return Static.getClient().getTileObjects().stream().filter(filter).collect(Collectors.toList());
    }
}

// Stand-in for the host's weapon table: weapon item id to combat style, filled by the host.
package com.openosrs.client.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WeaponMap {
    public static final Map<Integer, WeaponStyle> StyleMap = new ConcurrentHashMap<>();

    private WeaponMap() {
    }
}

// Stand-in for the scripting helpers' game variable reads.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars {
    private Vars() {
    }

    public static int getBit(int id) {
        return Static.getClient().getVarbit(id);
    }

    public static int getVarp(int id) {
        return Static.getClient().getVarp(id);
    }
}

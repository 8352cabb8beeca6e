// Stand-in for the scripting helpers' interaction manager: remembers whether the helper mode is on.
package net.unethicalite.client.managers.interaction;

public final class InteractionManager {
    private static volatile boolean helper;

    private InteractionManager() {
    }

    public static void setHelper(boolean on) {
        helper = on;
    }

    public static boolean isHelper() {
        return helper;
    }
}

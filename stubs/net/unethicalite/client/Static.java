// Stand-in for the scripting helpers' access to the running client, which the host sets.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static {
    private static volatile Client client;

    private Static() {
    }

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client value) {
        client = value;
    }
}

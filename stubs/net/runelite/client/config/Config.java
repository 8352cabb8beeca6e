// Stand-in for the host's settings interface marker.
package net.runelite.client.config;

public interface Config {
}

// Stand-in for the host's overlay screen position.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    DYNAMIC, TOP_LEFT
}

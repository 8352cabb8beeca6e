// Stand-in for the host's overlay layer.
package net.runelite.client.ui.overlay;

public enum OverlayLayer {
    UNDER_WIDGETS
}

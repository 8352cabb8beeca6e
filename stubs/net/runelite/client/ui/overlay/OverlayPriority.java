// Stand-in for the host's overlay draw priority.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
    LOW, HIGH
}

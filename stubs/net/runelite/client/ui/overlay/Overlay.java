// Stand-in for the host's overlay: something drawn over the game canvas each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
    /**
     * Nothing here reads these settings, whereas RuneLite uses them to place and order overlays.
     */
    private OverlayPosition position = OverlayPosition.TOP_LEFT;
    private OverlayLayer layer = OverlayLayer.UNDER_WIDGETS;
    private OverlayPriority priority = OverlayPriority.LOW;

    public abstract Dimension render(Graphics2D graphics);

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public void setLayer(OverlayLayer layer) {
        this.layer = layer;
    }

    public void setPriority(OverlayPriority priority) {
        this.priority = priority;
    }
}

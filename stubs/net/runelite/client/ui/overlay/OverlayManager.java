// Stand-in for the host's overlay manager: keeps the added overlays and renders them into one frame.
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class OverlayManager {
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

    public boolean add(Overlay overlay) {
        return overlays.add(overlay);
    }

    public boolean remove(Overlay overlay) {
        return overlays.remove(overlay);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /**
     * Draws in the order overlays were added and ignores position, layer and priority, which
     * RuneLite's renderer honours.
     */
    public void render(Graphics2D graphics) {
        for (Overlay overlay : overlays) {
            Graphics2D g = (Graphics2D) graphics.create();
            try {
                overlay.render(g);
            } finally {
                g.dispose();
            }
        }
    }
}

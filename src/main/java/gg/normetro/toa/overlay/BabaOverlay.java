/*
 * Outlines in blue the convex hull of each NPC that Apmeken reports as a broken boulder, but only
 * while config.outlineBrokenBoulders() is on. The constructor passes config to RoomOverlay and
 * sets up the overlay to draw in the scene under widgets. On each frame, render calls
 * renderBrokenBoulders.
 */
package gg.normetro.toa.overlay;

import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.path.Apmeken;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class BabaOverlay extends RoomOverlay {
    private final Apmeken apmeken;
    private final Client client;

    @Inject
    protected BabaOverlay(TOAConfig config, Client client, Apmeken apmeken) {
        super(config);
        this.client = client;
        this.apmeken = apmeken;

        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(Graphics2D g) {
        renderBrokenBoulders(g);
        // Returning null reports no fixed size, as this dynamic overlay draws straight into the
        // scene.
        return null;
    }

    private void renderBrokenBoulders(Graphics2D g) {
        if (!config.outlineBrokenBoulders()) {
            return;
        }

        Iterator<NPC> iterator = apmeken.getBrokenBoulders().iterator();
        while (iterator.hasNext()) {
            NPC npc = iterator.next();
            // The hull is null when the NPC's model can't be projected, and skipping it lets the
            // remaining boulders still be drawn.
            Shape hull = npc.getConvexHull();
            if (hull == null) {
                continue;
            }
            // No fill color is passed, so each boulder gets only a 1-pixel blue outline.
            OverlayUtil.renderPolygon(g, hull, Color.BLUE, new BasicStroke(1));
        }
    }

}

package gg.normetro.toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

/**
 * Base of the room overlays: draws in the scene and outlines single tiles.
 */
public abstract class RoomOverlay extends Overlay {
    protected final TOAConfig config;

    @Inject
    protected Client client;

    protected RoomOverlay(TOAConfig config) {
        this.config = config;
        setPosition(OverlayPosition.DYNAMIC);
    }

    /**
     * Draws the tile at the local point in the colour; nothing when the point or its tile can't be placed.
     */
    protected void renderPolyFromTile(Graphics2D g, Color color, LocalPoint point) {
        if (point == null) {
            return;
        }
        Polygon poly = Perspective.getCanvasTilePoly(client, point);
        if (poly == null) {
            return;
        }
        OverlayUtil.renderPolygon(g, poly, color);
    }
}

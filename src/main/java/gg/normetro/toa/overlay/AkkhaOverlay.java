/*
 * Draws a tinted 3x3 block of tiles around each of the first marks in Het's mark queue, giving
 * each mark its own color by its place in the queue. render hands off to renderMarkOrder, which
 * does nothing unless config.markSectionOrder() is on. It walks the queue in order and stops after
 * CONSTANTS[1] marks (2) or at the first position it has already drawn. The static block fills
 * CONSTANTS when the class loads, before any render reads it.
 */
package gg.normetro.toa.overlay;

import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.path.Het;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

/**
 * @see Het
 */
public class AkkhaOverlay extends Overlay {
    /**
     * Indexed by how many marks have been drawn so far; with the cap at 2, only GREEN and ORANGE
     * are reached, and the cap must not exceed this array's length.
     */
    private static final Color[] MARKER_COLORS = {
            Color.GREEN, Color.ORANGE, Color.YELLOW,
            Color.RED, Color.BLACK
    };

    private final Client client;
    private final Het het;
    private final TOAConfig config;

    /**
     * [0] is the starting mark index, [1] the mark cap, [2] and [3] the tile offset range -1..1,
     * and [4] the fill alpha.
     */
    private static int[] CONSTANTS;
    static {
        initConstants();
    }

    @Inject
    protected AkkhaOverlay(Client client, Het het, TOAConfig config) {
        this.client = client;
        this.het = het;
        this.config = config;

        // DYNAMIC position with the UNDER_WIDGETS layer draws the shapes in the game scene beneath
        // interface widgets.
        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(Graphics2D g) {
            renderMarkOrder(g);
            return null;
    }

    private void renderMarkOrder(Graphics2D g) {
        if (!config.markSectionOrder()) {
            return;
        }

        // The queue's order is the drawing order, so its head gets GREEN.
        Queue<Het.Mark> marks = het.getMarks();
        Set<WorldPoint> seen = new HashSet<>();

        // i counts the marks drawn so far and picks each mark's color.
        int i = CONSTANTS[0];

        Iterator<Het.Mark> iterator = marks.iterator();
        while (iterator.hasNext()) {
            Het.Mark mark = iterator.next();

            // Example: for a queue of three distinct marks, the first two are drawn and the loop
            // stops before the third.
            if (i >= CONSTANTS[1]) {
                break;
            }

            // seen holds the positions already outlined; for a queue A, A, only A is drawn once.
            WorldPoint wp = mark.getWorldPoint(client);
            // Stop at the first repeated mark position
            if (seen.contains(wp)) {
                break;
            }
            final Color color = MARKER_COLORS[i];
            seen.add(wp);

            ++i;

            // Outline the 3x3 area around the mark
            int dx = CONSTANTS[2];
            // dx and dy each take -1, 0 and 1, so the nine tiles centered on the mark are visited.
            while (dx <= CONSTANTS[3]) {
                int dy = CONSTANTS[2];
                while (dy <= CONSTANTS[3]) {
                    WorldPoint twp = wp.dx(dx).dy(dy);
                    // Tiles outside the loaded scene give null and are skipped, so a mark near the
                    // edge of the scene gets only part of its square.
                    LocalPoint point = LocalPoint.fromWorld(client, twp);
                    if (point != null) {
                        Point loc = Perspective.tileCenter(client, wp);
                        Shape poly = Perspective.getCanvasTilePoly(client, point);

                        if (poly != null && loc != null) {
                            // The outline uses the full color and the fill uses the same RGB at
                            // alpha 25 of 255, so each tile is only faintly tinted.
                            OverlayUtil.renderPolygon(g, poly, color, new Color(color.getRed(), color.getGreen(), color.getBlue(), CONSTANTS[4]), new BasicStroke(1));
                        }
                    }
                    ++dy;
                }

                ++dx;
            }
        }
    }

    /**
     * The static block runs this when the class loads, before renderMarkOrder can index CONSTANTS.
     */
    private static void initConstants() {
        CONSTANTS = new int[8];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 2;
        CONSTANTS[2] = -1;
        CONSTANTS[3] = 1;
        CONSTANTS[4] = 25;
        CONSTANTS[5] = 5;
        CONSTANTS[6] = 3;
        CONSTANTS[7] = 4;
    }
}

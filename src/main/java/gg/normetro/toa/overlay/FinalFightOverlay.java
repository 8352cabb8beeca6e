/*
 * Shades every tile in Amascut's flipping-tile list with a translucent red square on each frame.
 * The color is built from colorComponents, which are filled when the class loads. The outline and
 * fill share that color, and tiles that don't project to the canvas are skipped.
 */
package gg.normetro.toa.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.path.Amascut;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Iterator;

import net.runelite.api.GraphicsObject;
import net.runelite.api.Perspective;
import net.runelite.client.ui.overlay.OverlayUtil;

@Singleton
public class FinalFightOverlay extends RoomOverlay {
    /**
     * Works out to [0] = 176+59-104+124 = 255, [1] = 3 & ~3 = 0 and [2] = 25, so using [1] for
     * both green and blue gives RGBA (255, 0, 0, 25).
     */
    private static int[] colorComponents = new int[3];
    static {
        colorComponents[0] = 176 + 59 - 104 + 124;
        colorComponents[1] = 3 & ~3;
        colorComponents[2] = 25;
    }
    private final Amascut amascut;

    @Inject
    protected FinalFightOverlay(TOAConfig config, Amascut amascut) {
        super(config);
        this.amascut = amascut;
    }

    @Override
    public Dimension render(Graphics2D g) {
        renderFlippingTileDangerousArea(g);
        return null;
    }

    private void renderFlippingTileDangerousArea(Graphics2D g) {
        // The same color is used for both outline and fill, so with the 0.25 stroke the border
        // barely stands out from the shading.
        final Color color = new Color(colorComponents[0], colorComponents[1], colorComponents[1], colorComponents[2]);

        Iterator<GraphicsObject> iterator = amascut.getFlippingTiles().iterator();
        while (iterator.hasNext()) {
            GraphicsObject gameObject = iterator.next();
            // The polygon is null for a location that doesn't project onto the canvas, and that
            // tile is skipped.
            Polygon poly = Perspective.getCanvasTilePoly(client, gameObject.getLocation());
            if (poly == null) {
                continue;
            }
            OverlayUtil.renderPolygon(g, poly, color, color, new BasicStroke(0.25f));
        }
    }

}

// Stand-in for the host's overlay drawing helpers.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

import net.runelite.api.Point;

public final class OverlayUtil {
    private OverlayUtil() {
    }

    public static void renderPolygon(Graphics2D graphics, Shape poly, Color color) {
        renderPolygon(graphics, poly, color, new BasicStroke(2));
    }

    public static void renderPolygon(Graphics2D graphics, Shape poly, Color color, Stroke stroke) {
        renderPolygon(graphics, poly, color, new Color(0, 0, 0, 50), stroke);
    }

    public static void renderPolygon(Graphics2D graphics, Shape poly, Color color, Color fillColor, Stroke stroke) {
        graphics.setColor(fillColor);
        graphics.fill(poly);
        graphics.setColor(color);
        graphics.setStroke(stroke);
        graphics.draw(poly);
    }

    /**
     * Has no empty-text check, whereas RuneLite returns early when the text is null or empty.
     */
    public static void renderTextLocation(Graphics2D graphics, Point location, String text, Color color) {
        graphics.setColor(Color.BLACK);
        graphics.drawString(text, location.getX() + 1, location.getY() + 1);
        graphics.setColor(color);
        graphics.drawString(text, location.getX(), location.getY());
    }
}

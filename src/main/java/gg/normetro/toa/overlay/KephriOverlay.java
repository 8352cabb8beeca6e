/*
 * While config.renderKephriFire() is on, each frame first prunes Scabaras's ball and fly
 * projectile collections. It removes those whose end cycle is earlier than the current game cycle.
 * It then passes each remaining projectile's target point to renderPolyFromTile. Balls are drawn
 * in (255, 60, 60) and flies in (255, 0, 0), both at alpha 181. The static block fills colorValues
 * when the class loads.
 */
package gg.normetro.toa.overlay;

import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.path.Scabaras;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;

public class KephriOverlay extends RoomOverlay {
    private final Client client;
    private final TOAConfig config;
    private final Scabaras scabaras;

    /**
     * The values are [0] = 255, [1] = 60, [2] = 181, [3] = 0 and [4] = ~(~1) = 1. [3] and [4] also
     * serve as the false and true results of the removal tests.
     */
    private static int[] colorValues;

    static {
        initConstants();
    }

    @Inject
    protected KephriOverlay(Client client, TOAConfig config, Scabaras scabaras) {
        super(config);
        this.client = client;
        this.config = config;
        this.scabaras = scabaras;

        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    private void renderKephriBall(Graphics2D g) {
        if (!config.renderKephriFire()) {
            return;
        }

        // Drop projectiles that have already landed
        scabaras.getKephriBalls().removeIf(kb ->
                (kb.getEndCycle() < client.getGameCycle() ? colorValues[4] : colorValues[3]) == 1);
        // The test gives 1 and removes a projectile only once its end cycle has passed. Example:
        // endCycle 100 at game cycle 101 gives colorValues[4] = 1 and is removed, but at game
        // cycle 100 it gives colorValues[3] = 0 and is kept.
        scabaras.getFlies().removeIf(fly ->
                (fly.getEndCycle() < client.getGameCycle() ? colorValues[4] : colorValues[3]) == 1);

        Iterator<Projectile> ballIterator = scabaras.getKephriBalls().iterator();
        while (ballIterator.hasNext()) {
            Projectile projectile = ballIterator.next();
            // The point the projectile is aimed at, used as the tile to shade.
            LocalPoint point = projectile.getTarget();
            // Gives RGBA (255, 60, 60, 181), built again for each ball.
            final Color alphaColor = new Color(colorValues[0], colorValues[1], colorValues[1], colorValues[2]);

            renderPolyFromTile(g, alphaColor, point);
        }

        Iterator<Projectile> flyIterator = scabaras.getFlies().iterator();
        while (flyIterator.hasNext()) {
            Projectile projectile = flyIterator.next();

            // Green and blue come from colorValues[3] = 0, so flies get pure red (255, 0, 0, 181),
            // unlike the balls.
            final Color ac = new Color(colorValues[0], colorValues[3], colorValues[3], colorValues[2]);

            renderPolyFromTile(g, ac, projectile.getTarget());
        }
    }

    @Override
    public Dimension render(Graphics2D g) {
        renderKephriBall(g);
        return null;
    }

    /**
     * Runs once from the static block, so colorValues is set before renderKephriBall indexes it.
     */
    private static void initConstants() {
        colorValues = new int[5];
        colorValues[0] = 255;
        colorValues[1] = 60;
        colorValues[2] = 181;
        colorValues[3] = 0;
        colorValues[4] = ~(~1);
    }
}

package gg.normetro.toa.overlay.debug;

import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.overlay.RoomOverlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Arrays;

import javax.inject.Inject;

import net.runelite.api.Point;
import net.runelite.client.ui.overlay.OverlayUtil;

/**
 * Writes the map region ids and the HUD NPC id at the top left while debug is on.
 */
public class DebugOverlay extends RoomOverlay {
    private final SquireTOA toa;

    @Inject
    protected DebugOverlay(TOAConfig config, SquireTOA toa) {
        super(config);
        this.toa = toa;
    }

    @Override
    public Dimension render(Graphics2D g) {
        if (!config.debug()) {
            return null;
        }
        OverlayUtil.renderTextLocation(g, new Point(10, 20), "Region: " + Arrays.toString(client.getMapRegions()), Color.WHITE);
        OverlayUtil.renderTextLocation(g, new Point(10, 40), "HUD NPC: " + toa.getHudNpcId(), Color.WHITE);
        return null;
    }
}

/*
 * Outlines the Het path's mirror tiles and orb NPCs each frame, reading fresh lists from the
 * injected Het instance on every render. Each kind has its own config toggle and is skipped
 * entirely when that toggle is off. Mirrors get a yellow outline on their canvas tile polygon, and
 * orbs get an orange outline on their convex hull.
 */
package gg.normetro.toa.overlay;

import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.path.Het;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class MirrorsOverlay extends Overlay {
    
    private final TOAConfig config;
    private final Het het;
    private final Client client;

    @Inject
    protected MirrorsOverlay(final Client client, final Het het, final TOAConfig config) {
        this.client = client;
        this.het = het;
        this.config = config;
        // A dynamic position under widgets lets the outlines follow scene positions while staying
        // beneath interface panels.
        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(final Graphics2D g) {
        drawMirrors(g);
        drawOrbs(g);
        // Returning null reports no box size, because everything is drawn at scene coordinates
        // rather than inside a panel.
        return null;
    }

    private void drawOrbs(Graphics2D g) {
        if (!config.showOrbs()){
            return;
        }
        List<NPC> orbs = het.getOrbs();
        for(NPC npc : orbs){
            Shape tp = npc.getConvexHull();
            // A null hull is skipped, so renderPolygon never receives null and the remaining orbs
            // still draw.
            if(tp != null){
                OverlayUtil.renderPolygon(g, tp, ColorScheme.BRAND_ORANGE, new BasicStroke(1));
            }
        }
    }

    private void drawMirrors(Graphics2D g) {
        if (!config.outlineMirrors()){
            return;
        }
        for(TileObject mirror : het.getMirrors()){
            Shape tilePoly = mirror.getCanvasTilePoly();
            // A mirror whose tile polygon cannot be projected is skipped without stopping the
            // loop.
            if(tilePoly == null){
                continue;
            }
            OverlayUtil.renderPolygon(g, tilePoly, ColorScheme.BRAND_YELLOW, new BasicStroke(1));
        }
    }
}

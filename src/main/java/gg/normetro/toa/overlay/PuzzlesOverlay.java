/*
 * Paints Scabaras puzzle hints each frame from the solution data held by the injected Scabaras
 * instance. It draws four layers in order. The ancient button order becomes numbered green tiles,
 * and the pressure solution becomes green tiles. Light tiles are numbered by list position, and
 * matching tiles show their mapped number. The last two layers share a fill colour built from
 * intConstants. Any point that cannot be converted to local or canvas coordinates is passed over
 * rather than drawn.
 */
package gg.normetro.toa.overlay;

import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.path.Scabaras;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GroundObject;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class PuzzlesOverlay extends RoomOverlay {

    private final Scabaras scabaras;
    private final Client client;
    private final TOAConfig config;

    @Inject
    protected PuzzlesOverlay(final Client client, final Scabaras scabaras, final TOAConfig config) {
        super(config);
        this.client = client;
        this.scabaras = scabaras;
        this.config = config;

        // Same placement as the other overlays: scene-anchored and drawn beneath widgets.
        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    /**
     * Runs once from the static block, so the table is filled before any render reads it. Index 0
     * is the light loop's starting index and a colour channel, 1 and 2 are colour channels, and 3
     * offsets the labels.
     */
    private static void initConstants() {
        intConstants = new int[4];
        intConstants[0] = (0xD6 ^ 0xC7) & ~(0x68 ^ 0x79);
        intConstants[1] = 21 + 81 - -95 + 58;
        intConstants[2] = 0x89 ^ 0x90;
        intConstants[3] = " ".length();
    }

    @Override
    public Dimension render(final Graphics2D g) {
        renderAncientButtonPuzzle(g);
        renderCountingSolution(g);
        renderLightSolution(g);
        renderMatchingSolution(g);
        return null;
    }

    private void renderMatchingSolution(final Graphics2D g) {
        // Flipped values are drawn after unflipped ones, so a tile present in both maps shows the
        // flipped label on top.
        renderMatchingValues(g, scabaras.getUnflipped());
        renderMatchingValues(g, scabaras.getFlipped());
    }

    private void renderAncientButtonPuzzle(final Graphics2D g) {
        // n starts at intConstants[3] and is increased before each point is handled, so n minus
        // intConstants[3] is the one-based position in the order. The third point is labelled 3
        // whatever the constant holds.
        int n = PuzzlesOverlay.intConstants[3];
        final Iterator<WorldPoint> iterator = this.scabaras.getAncientButtonOrder().iterator();
        while (iterator.hasNext()) {
            final WorldPoint worldPoint = iterator.next();
            ++n;
            // fromWorld yields null for points outside the loaded scene. Because n was already
            // incremented, skipping such a point leaves later labels at their true positions.
            final LocalPoint fromWorld = LocalPoint.fromWorld(this.client, worldPoint);
            if (fromWorld == null) {
                "".length();
                if ("  ".length() >= (6 + 52 - -101 + 13 ^ 77 + 82 - 64 + 73)) {
                    return;
                }
                continue;
            }
            else {
                final Point tileCenter = Perspective.tileCenter(this.client, worldPoint);
                // Both the tile polygon and its centre must resolve before anything is drawn; if
                // the polygon is null the loop just moves on.
                final Shape canvasTilePoly = Perspective.getCanvasTilePoly(this.client, fromWorld);
                if (canvasTilePoly != null) {
                    if (tileCenter == null) {
                        "".length();
                        if (" ".length() <= 0) {
                            return;
                        }
                        continue;
                    }
                    else {
                        OverlayUtil.renderPolygon(g, canvasTilePoly, Color.GREEN);
                        // The label sits at the tile centre, over the green outline drawn just
                        // before it.
                        OverlayUtil.renderTextLocation(g, tileCenter, String.valueOf(n - PuzzlesOverlay.intConstants[3]), Color.GREEN);
                        "".length();
                        if (((0x8B ^ 0xC6) & ~(0x1C ^ 0x51)) != 0x0) {
                            return;
                        }
                        continue;
                    }
                }
            }
        }
    }

    private void renderCountingSolution(final Graphics2D g) {

        // Each object's own local location is passed straight to renderPolyFromTile, with no
        // world-to-local conversion here.
        for (GroundObject gb : scabaras.getPressureSolution()) {
            LocalPoint lp = gb.getLocalLocation();
            renderPolyFromTile(g, Color.GREEN, lp);
        }
    }

    /**
     * Static and shared by every instance; it is assigned by initConstants in the static block
     * below.
     */
    private static int[] intConstants;

    static {
        initConstants();
    }

    private void renderLightSolution(final Graphics2D g) {
        final List<WorldPoint> lightTilesSolution = this.scabaras.getLightTilesSolution();
        // With no solution there is nothing to draw, so the method returns before indexing.
        if (lightTilesSolution.isEmpty()) {
            return;
        }
        // i serves as both the list index and the label source.
        int i = PuzzlesOverlay.intConstants[0];
        while (i < lightTilesSolution.size()) {
            final WorldPoint worldPoint = lightTilesSolution.get(i);
            final LocalPoint fromWorld = LocalPoint.fromWorld(this.client, worldPoint);
            if (fromWorld == null) {
                "".length();
                if ("   ".length() <= "  ".length()) {
                    return;
                }
            }
            else {
                // The canvas point uses the client's current plane and anchors the text label.
                final Point localToCanvas = Perspective.localToCanvas(this.client, fromWorld, this.client.getPlane());
                if (localToCanvas == null) {
                    "".length();
                    if ("   ".length() < ((0x15 ^ 0x25) & ~(0x48 ^ 0x78))) {
                        return;
                    }
                }
                else {
                    // Red and blue come from intConstants[0], green from [1] and alpha from [2].
                    // Color rejects any channel outside 0–255 with IllegalArgumentException.
                    this.renderPolyFromTile(g, new Color(PuzzlesOverlay.intConstants[0], PuzzlesOverlay.intConstants[1], PuzzlesOverlay.intConstants[0], PuzzlesOverlay.intConstants[2]), fromWorld);
                    // The label is the list index shifted by intConstants[3].
                    OverlayUtil.renderTextLocation(g, localToCanvas, String.valueOf(i + PuzzlesOverlay.intConstants[3]), Color.WHITE);
                }
            }
            // Also reached after a tile is skipped, so an unprojectable tile does not shift the
            // labels of later tiles.
            ++i;
            "".length();
            if ("  ".length() >= (14 + 8 - -139 + 15 ^ 177 + 87 - 94 + 10)) {
                return;
            }
        }
    }

    /**
     * Draws each key tile with its mapped integer as text. It looks up each value by key while
     * iterating keySet, so the drawing order follows the map's own iteration order.
     */
    private void renderMatchingValues(final Graphics2D g, final Map<GroundObject, Integer> map) {
        final Iterator<GroundObject> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            final GroundObject groundObject = iterator.next();
            final WorldPoint worldLocation = groundObject.getWorldLocation();
            final LocalPoint fromWorld = LocalPoint.fromWorld(this.client, worldLocation);
            if (fromWorld == null) {
                "".length();
                if (null != null) {
                    return;
                }
                continue;
            }
            else {
                final Point localToCanvas = Perspective.localToCanvas(this.client, fromWorld, this.client.getPlane());
                if (localToCanvas == null) {
                    "".length();
                    if ((0x64 ^ 0x60) < 0) {
                        return;
                    }
                    continue;
                }
                else {
                    this.renderPolyFromTile(g, new Color(PuzzlesOverlay.intConstants[0], PuzzlesOverlay.intConstants[1], PuzzlesOverlay.intConstants[0], PuzzlesOverlay.intConstants[2]), fromWorld);
                    OverlayUtil.renderTextLocation(g, localToCanvas, String.valueOf(map.get(groundObject)), Color.WHITE);
                    "".length();
                    if (" ".length() <= -" ".length()) {
                        return;
                    }
                    continue;
                }
            }
        }
    }
}

// Stand-in for the host's colour scheme.
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme {
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
    public static final Color BRAND_YELLOW = new Color(255, 220, 0);

    private ColorScheme() {
    }
}

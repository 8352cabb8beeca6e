// Stand-in for the host's text helpers.
package net.runelite.api.util;

public final class Text {
    private Text() {
    }

    /** Drops the markup tags such as <col=ff0000> and </col>. */
    public static String removeTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}

// Stand-in for the scripting helpers' combat state: attack style, special attack energy and toggle.
package net.unethicalite.api.game;

import net.runelite.api.VarPlayer;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public final class Combat {
    private Combat() {
    }

    public static AttackStyle getAttackStyle() {
        return AttackStyle.values()[Vars.getVarp(VarPlayer.ATTACK_STYLE.getId())];
    }

    public static int getSpecEnergy() {
        return Static.getClient().getSpecEnergy();
    }

    public static boolean isSpecEnabled() {
        return Static.getClient().isSpecEnabled();
    }

    public static void toggleSpec() {
        Static.getClient().setSpecEnabled(!isSpecEnabled());
        Static.getClient().getActions().add("toggle spec");
    }

    public enum AttackStyle {
        FIRST(WidgetInfo.COMBAT_STYLE_ONE),
        SECOND(WidgetInfo.COMBAT_STYLE_TWO),
        THIRD(WidgetInfo.COMBAT_STYLE_THREE),
        FOURTH(WidgetInfo.COMBAT_STYLE_FOUR);

        private final WidgetInfo widgetInfo;

        AttackStyle(WidgetInfo widgetInfo) {
            this.widgetInfo = widgetInfo;
        }

        public WidgetInfo getWidgetInfo() {
            return widgetInfo;
        }
    }
}

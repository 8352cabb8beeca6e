// Stand-in for the scripting helpers' spell selection.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class Magic {
    private Magic() {
    }

    public static void selectSpell(Spell spell) {
        Static.getClient().setSelectedSpell(spell);
        Static.getClient().getActions().add("select spell " + spell);
    }

    public static boolean isSpellSelected(Spell spell) {
        return Static.getClient().getSelectedSpell() == spell;
    }
}

// Stand-in for the scripting helpers' spellbooks and the ancient spells.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public enum SpellBook {
    STANDARD,
    ANCIENT;

    public static SpellBook getCurrent() {
        return Static.getClient().getSpellBook();
    }

    public enum Ancient implements Spell {
        ICE_BURST,
        ICE_BLITZ,
        ICE_BARRAGE,
        BLOOD_BARRAGE
    }
}

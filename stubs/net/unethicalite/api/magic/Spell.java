// Stand-in for the scripting helpers' spell type.
package net.unethicalite.api.magic;

public interface Spell {
}

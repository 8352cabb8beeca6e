// Stand-in for the host's weapon combat styles.
package com.openosrs.client.util;

public enum WeaponStyle {
    MELEE,
    RANGE,
    MAGIC
}

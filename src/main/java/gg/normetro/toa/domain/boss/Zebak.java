package gg.normetro.toa.domain.boss;

import java.util.List;

public class Zebak {

    /**
     * Dead boss ID.
     */
    public static final int DEAD_ZEBAK_ID;

    /**
     * Boss projectile ID associated with magic attacks.
     */
    public static final int MAGIC_PROJECTILE_ID;

    /**
     * Boss projectile IDs associated with ranged attack.
     */
    public static final List<Integer> RANGED_PROJECTILE_IDS;
    private static int[] bossIds;

    static {
        // initIds has to run first; the constant assignments below read bossIds and would fail on
        // a still-null array.
        initIds();
        DEAD_ZEBAK_ID = bossIds[0];
        MAGIC_PROJECTILE_ID = bossIds[1];
        RANGED_PROJECTILE_IDS = List.of(bossIds[2], bossIds[3]);
    }

    private static void initIds() {
        bossIds = new int[4];
        bossIds[0] = 11733;
        bossIds[1] = 2181;
        bossIds[2] = 2187;
        bossIds[3] = 2188;
    }
}

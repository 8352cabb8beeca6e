package gg.normetro.toa.domain.gear;

public enum Gear
{
    /**
     * NONE has ordinal 0 here, so any ordinal-based lookup must treat index 0 as no gear.
     */
    NONE,
    MELEE_1,
    MELEE_2,
    RANGE_1,
    RANGE_2,
    MAGE
}

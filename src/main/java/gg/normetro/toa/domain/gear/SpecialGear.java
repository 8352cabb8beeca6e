package gg.normetro.toa.domain.gear;

public enum SpecialGear
{
    SPECIAL_1,
    SPECIAL_2,
    /**
     * NONE comes last here, unlike in Gear, so the two enums' ordinals do not line up.
     */
    NONE
}

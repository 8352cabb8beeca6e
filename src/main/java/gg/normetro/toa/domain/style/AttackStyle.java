/*
 * Lists the three attack styles RANGE, MAGE and MELEE as constants, with no fields or methods.
 */
package gg.normetro.toa.domain.style;

public enum AttackStyle {
    RANGE,
    MAGE,
    MELEE
}

package gg.normetro.toa.domain.prayer;

import net.runelite.api.Prayer;

/**
 * The melee prayers
 */
public enum MeleePrayer {
	/**
	 * Piety
	 */
	PIETY(Prayer.PIETY),

	/**
	 * Chivalry
	 */
	CHIVALRY(Prayer.CHIVALRY),

	/**
	 * Ultimate strength
	 */
	ULTIMATE_STRENGTH(Prayer.ULTIMATE_STRENGTH);

	/**
	 * The client prayer this constant stands for. It is set once in the constructor and never
	 * changes afterwards.
	 */
	private final Prayer mapped;

	/**
	 * Create a new {@link MeleePrayer} instance
	 *
	 * @param mapped {@link Prayer} The mapped prayer
	 */
	MeleePrayer(Prayer mapped) {
		this.mapped = mapped;
	}

	/**
	 * The mapped prayer
	 *
	 * @return The mapped prayer
	 */
	public Prayer getMapped() {
		return mapped;
	}
}

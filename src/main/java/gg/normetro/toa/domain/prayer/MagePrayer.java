package gg.normetro.toa.domain.prayer;

import net.runelite.api.Prayer;

/**
 * The mage prayers
 */
public enum MagePrayer {
	/**
	 * Augury
	 */
	AUGURY(Prayer.AUGURY),

	/**
	 * Mystic might
	 */
	MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT);

	/**
	 * The client prayer for this constant. It is set once in the constructor, and each constant
	 * maps to one prayer.
	 */
	private final Prayer mapped;

	/**
	 * Create a new {@link MagePrayer} instance
	 *
	 * @param mapped {@link Prayer} The mapped prayer
	 */
	MagePrayer(Prayer mapped) {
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

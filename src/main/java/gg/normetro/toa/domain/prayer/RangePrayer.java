package gg.normetro.toa.domain.prayer;

import net.runelite.api.Prayer;

/**
 * The range prayers
 */
public enum RangePrayer {
	/**
	 * Rigour
	 */
	RIGOUR(Prayer.RIGOUR),

	/**
	 * Eagle eye
	 */
	EAGLE_EYE(Prayer.EAGLE_EYE);

	/**
	 * The client prayer for this constant. It is set once in the constructor, and each constant
	 * maps to one prayer.
	 */
	private final Prayer mapped;

	/**
	 * Create a new {@link RangePrayer} instance
	 *
	 * @param mapped {@link Prayer} The mapped prayer
	 */
	RangePrayer(Prayer mapped) {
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

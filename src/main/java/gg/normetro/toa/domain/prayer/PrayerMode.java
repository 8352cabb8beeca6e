package gg.normetro.toa.domain.prayer;

/**
 * The current mode for the overhead
 */
public enum PrayerMode {
	/**
	 * No prayer
	 */
	NONE,
	/**
	 * The prayer is kept active
	 */
	NORMAL,
	/**
	 * The prayer is flicked
	 */
	FLICK,
}

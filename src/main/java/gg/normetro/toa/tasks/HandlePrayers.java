package gg.normetro.toa.tasks;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.domain.prayer.PrayerMode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

public abstract class HandlePrayers extends Task {
	protected final TOAConfig config;
	protected final SquireTOA toa;

	public static final int GHOST_POSE_ANIM = 5538;

	public abstract boolean active();
	public abstract boolean extra();
	public abstract List<Prayer> getPrayers();
	public abstract PrayerMode prayerMode();
	public abstract int region();

	public HandlePrayers(SquireTOA toa, TOAConfig config) {
		this.toa = toa;
		this.config = config;
	}

	private static boolean isNonZero(int a) { return a != 0; }
	private static boolean isZero(int a) { return a == 0; }
	private static boolean isLessThan(int a, int b) { return a < b; }
	private static boolean intEquals(int a, int b) { return a == b; }
	private static boolean intNotEquals(int a, int b) { return a != b; }
	private static boolean isNull(Object o) { return o == null; }
	private static boolean isNotNull(Object o) { return o != null; }
	private static boolean isNotSame(Object a, Object b) { return a != b; }
	private static boolean isSame(Object a, Object b) { return a == b; }

	private boolean contains(int[] values, int value) {
		for (int v : values) {
			if (intEquals(v, value)) return true;
		}
		return false;
	}

	private boolean inRegion()
	{
		Client client = Static.getClient();
		for (int i : client.getMapRegions()) {
			if (intEquals(i, region())) return true;
		}
		return false;
	}

	// With enable false, clicks active prayers and reports whether any were inactive; with enable true, clicks every prayer.
	public boolean flick(List<Prayer> prayers, boolean enable) {
		boolean requested = false;
		for (Prayer prayer : prayers) {
			if (isZero(Prayers.isEnabled(prayer) ? 1 : 0) && !isNonZero(enable ? 1 : 0)) {
				if (isZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
					requested = true;
				}
			} else {
				Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (isNull(widget)) continue;
				WidgetPackets.widgetFirstOption(widget);
			}
		}
		return requested;
	}

	public boolean run()
	{
		if (isZero(inRegion() ? 1 : 0) || isSame(prayerMode(), PrayerMode.NONE) || isZero(extra() ? 1 : 0)) {
			return false;
		}
		if (!intNotEquals(Players.getLocal().getPoseAnimation(), GHOST_POSE_ANIM) || isZero(Prayers.getPoints())) {
			turnOffPrayers();
			return false;
		}

		List<Prayer> prayerList = getPrayers();
		if (isZero(active() ? 1 : 0)) {
			turnOffPrayers();
			return false;
		}

		// disable prayers not needed right now
		for (Prayer prayer : Prayer.values()) {
			if (isZero(prayerList.contains(prayer) ? 1 : 0) && isNonZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
				Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (isNull(widget)) continue;
				WidgetPackets.widgetFirstOption(widget);
			}
		}

		if (isSame(prayerMode(), PrayerMode.FLICK)) {
			int flagOff = flick(prayerList, false) ? 1 : 0;
			if (isNonZero(flagOff)) sleep(1);
			flick(prayerList, true);
		} else {
			for (Prayer prayer : prayerList) {
				if (isZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
					Prayers.toggle(prayer);
				}
			}
		}

		return true;
	}

	private static String decodeXor(String s, String key) {
		s = new String(Base64.getDecoder().decode((s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		StringBuilder o = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = 0;
		for (char c : s.toCharArray()) {
			o.append((char) (c ^ keyChars[i++ % keyChars.length]));
		}
		return String.valueOf(o);
	}

	private static String decryptWithDigestKey(String s, String key) {
		try {
			SecretKeySpec k = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher c = Cipher.getInstance("");
			c.init(intConstants[4], k);
			return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String s, String key) {
		try {
			SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]),
					"DES");
			Cipher c = Cipher.getInstance("DES");
			c.init(intConstants[4], k);
			return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public Prayer getOffensive() {
		ItemContainer equipment = Static.getClient().getItemContainer(InventoryID.EQUIPMENT);
		if (equipment == null) return config.meleePrayer().getMapped();

		Item weapon = equipment.getItem(intConstants[2]);
		if (isNotNull(weapon)) {
			WeaponStyle style = WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE);
			switch (style) {
				case MELEE:
					return config.meleePrayer().getMapped();
				case RANGE:
					return config.rangePrayer().getMapped();
				case MAGIC:
					return config.magePrayer().getMapped();
				default:
					break;
			}
		}

		Widget widget = Widgets.get(Combat.getAttackStyle().getWidgetInfo());
		if (isNotNull(widget)) {
			String[] actions = widget.getActions();
			if (isNotNull(actions) && intEquals(actions.length, intConstants[1])) {
				// match the first action against the decoded style names
				String action = actions[intConstants[0]];
				int index = intConstants[3];
				switch (action.hashCode()) {
					case -2145894367:
						if (isNonZero(action.equals(stringTable[intConstants[4]]) ? 1 : 0)) {
							index = intConstants[4];
						}
						break;
					case -2067063020:
						if (isNonZero(action.equals(stringTable[intConstants[1]]) ? 1 : 0)) {
							index = intConstants[1];
						}
						break;
					case 78729436:
						if (isNonZero(action.equals(stringTable[intConstants[0]]) ? 1 : 0)) {
							index = intConstants[0];
						}
						break;
					default:
						break;
				}
				switch (index) {
					case 0:
						return config.rangePrayer().getMapped();
					case 1:
					case 2:
						return config.magePrayer().getMapped();
					default:
						break;
				}
			}
		}

		return config.meleePrayer().getMapped();
	}

	private static void turnOffPrayers() {
		for (Prayer p : Prayer.values()) {
			if (isNonZero(Prayers.isEnabled(p) ? 1 : 0)) {
				Widget widget = Widgets.get(p.getWidgetInfo());
				if (isNull(widget)) continue;
				WidgetPackets.widgetFirstOption(widget);
			}
		}
	}

	private static final String[] stringTable;
	private static final int[] intConstants;

	static {
		intConstants = new int[7];
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 3;
		intConstants[3] = -1;
		intConstants[4] = 2;
		intConstants[5] = GHOST_POSE_ANIM;
		intConstants[6] = 8;
	}

	static {
		stringTable = new String[intConstants[2]];
		stringTable[intConstants[0]] = decryptDes("", "");
		stringTable[intConstants[1]] = decryptWithDigestKey("", "");
		stringTable[intConstants[4]] = decodeXor("", "");
	}
}

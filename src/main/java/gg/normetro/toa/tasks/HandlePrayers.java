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

	private boolean contains(int[] values, int value) {
		for (int v : values) {
			if (v == value) return true;
		}
		return false;
	}

	private boolean inRegion()
	{
		Client client = Static.getClient();
		for (int i : client.getMapRegions()) {
			if (i == region()) return true;
		}
		return false;
	}

	// With enable false, clicks active prayers and reports whether any were inactive; with enable true, clicks every prayer.
	public boolean flick(List<Prayer> prayers, boolean enable) {
		boolean requested = false;
		for (Prayer prayer : prayers) {
			if (!Prayers.isEnabled(prayer) && !enable) {
				if (!Prayers.isEnabled(prayer)) {
					requested = true;
				}
			} else {
				Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (widget == null) continue;
				WidgetPackets.widgetFirstOption(widget);
			}
		}
		return requested;
	}

	public boolean run()
	{
		if (!inRegion() || prayerMode() == PrayerMode.NONE || !extra()) {
			return false;
		}
		if (Players.getLocal().getPoseAnimation() == GHOST_POSE_ANIM || Prayers.getPoints() == 0) {
			turnOffPrayers();
			return false;
		}

		List<Prayer> prayerList = getPrayers();
		if (!active()) {
			turnOffPrayers();
			return false;
		}

		// disable prayers not needed right now
		for (Prayer prayer : Prayer.values()) {
			if (!prayerList.contains(prayer) && Prayers.isEnabled(prayer)) {
				Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (widget == null) continue;
				WidgetPackets.widgetFirstOption(widget);
			}
		}

		if (prayerMode() == PrayerMode.FLICK) {
			if (flick(prayerList, false)) sleep(1);
			flick(prayerList, true);
		} else {
			for (Prayer prayer : prayerList) {
				if (!Prayers.isEnabled(prayer)) {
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
		if (weapon != null) {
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
		if (widget != null) {
			String[] actions = widget.getActions();
			if (actions != null && actions.length == intConstants[1]) {
				// match the first action against the decoded style names
				String action = actions[intConstants[0]];
				int index = intConstants[3];
				switch (action.hashCode()) {
					case -2145894367:
						if (action.equals(stringTable[intConstants[4]])) {
							index = intConstants[4];
						}
						break;
					case -2067063020:
						if (action.equals(stringTable[intConstants[1]])) {
							index = intConstants[1];
						}
						break;
					case 78729436:
						if (action.equals(stringTable[intConstants[0]])) {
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
			if (Prayers.isEnabled(p)) {
				Widget widget = Widgets.get(p.getWidgetInfo());
				if (widget == null) continue;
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

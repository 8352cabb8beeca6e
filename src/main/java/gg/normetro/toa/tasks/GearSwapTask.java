package gg.normetro.toa.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.util.Log;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

public abstract class GearSwapTask extends Task {
    // Encoded string constants, decoded once when the class loads
    private static final String[] STRINGS = new String[12];

    static {
        STRINGS[0] = decryptAes("", "");
        STRINGS[1] = xorDecode("", "");
        STRINGS[2] = decryptAes("", "");
        STRINGS[3] = xorDecode("", "");
        STRINGS[4] = decryptAes("", "");
        STRINGS[5] = xorDecode("", "");
        STRINGS[6] = decryptDes("", "");
        STRINGS[7] = decryptDes("", "");
        STRINGS[8] = xorDecode("", "");
        STRINGS[9] = xorDecode("", "");
        STRINGS[10] = decryptAes("", "");
        STRINGS[11] = decryptAes("", "");
    }

    protected final TOAConfig config;
    private final ExecutorService executor;
    private int lastCycle;
    private boolean speccing;
    private Spell casting;

    private int targetIndex = -1;

    public GearSwapTask(TOAConfig config, ExecutorService executor) {
        this.config = config;
        this.executor = executor;
    }


    public abstract int[] gearFor(String npc);

    public abstract boolean active();

    public boolean run() {
        return false;
    }

    public void target(int npcId) {
        NPC npc = NPCs.getNearest(npcId);
        if (npc == null) return;

        targetIndex = npc.getIndex();
    }

    public void swapAndAttack(int[] gear, MenuEntry entry) {
        executor.submit(() -> {
            Client client = Static.getClient();
            swap(gear);

            if (speccing) {
                speccing = false;
                if (!Combat.isSpecEnabled()) {
                    Combat.toggleSpec();
                }
            }

            int type = entry.getType().getId();
            if (casting != null) {
                Magic.selectSpell(casting);
                type = MenuAction.WIDGET_TARGET_ON_NPC.getId();
                casting = null;
            }

            int index = targetIndex != -1 ? targetIndex : entry.getIdentifier();
            Log.info(STRINGS[11], index, type);
            if ((type < 9 || type > 13) && type != MenuAction.WIDGET_TARGET_ON_NPC.getId()) {
                type = MenuAction.NPC_SECOND_OPTION.getId(); // Fall back to the second NPC option
            }

            client.interact(index, type, entry.getParam0(), entry.getParam1());
            targetIndex = -1;
        });
    }

    public void swap(int[] gear) {
        Inventory.getAll(gear).stream()
                .filter(item -> item.hasAction(STRINGS[8], STRINGS[9], STRINGS[10]))
                .collect(Collectors.toList())
                .forEach(item -> item.interact(STRINGS[0], STRINGS[1], STRINGS[2]));
    }

    public void spec() {
        speccing = true;
    }

    public int[] specOrNormal(ConfigStorageBox<EquipmentSetup> spec, ConfigStorageBox<EquipmentSetup> normal, int required) {
        EquipmentSetup s = spec.selected(EquipmentSetup.class);
        if (s == null) {
            return matching(normal);
        }

        // Required special energy is halved while this varbit is set
        if (Vars.getBit(14361) == 1) required /= 2;
        if (Combat.getSpecEnergy() >= required) {
            spec();
            return s.getIds();
        }

        return matching(normal);
    }


    @Subscribe
    public void onMenuOptionClicked(final MenuOptionClicked event) {
        if (!active()) {
            return;
        }

        int tick = Static.getClient().getGameCycle();
        if (tick - lastCycle <= 1) {
            return;
        }
        lastCycle = tick;

        if (event.getMenuOption().contains(STRINGS[4]) && SpellBook.getCurrent() == SpellBook.ANCIENT) {
            onCast(event);
            return;
        }

        if (!event.getMenuOption().contains(STRINGS[5])) {
            return;
        }

        for (SpellBook.Ancient ancient : SpellBook.Ancient.values()) {
            if (Magic.isSpellSelected(ancient)) {
                return;
            }
        }

        if (Combat.isSpecEnabled()) {
            return;
        }

        String target = Text.removeTags(event.getMenuTarget()).replaceAll(STRINGS[6], STRINGS[7]).trim();
        int[] gear = gearFor(target);
        if (gear.length == 0) {
            return;
        }

        event.setConsumed(true);
        swapAndAttack(gear, event.getMenuEntry());
    }

    public void cast(Spell spell) {
        casting = spell;
    }

    protected void onCast(MenuOptionClicked event) {}

    public void swapAndCast(MenuEntry entry) {
        int[] barrage = barrage();

        Client client = Static.getClient();
        executor.submit(() -> {
            swap(barrage);
            client.interact(entry.getIdentifier(), entry.getType().getId(), entry.getParam0(), entry.getParam1());
        });
    }

    private int[] barrage() {
        EquipmentSetup setup = config.barrage().selected(EquipmentSetup.class);
        if (setup == null) {
            return new int[0];
        }

        return setup.getIds();
    }

    public int[] matching(ConfigStorageBox<EquipmentSetup> box) {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);
        return setup != null ? setup.getIds() : new int[0];
    }

    private int[] fromString(String text) {
        return Stream.of(text.split(STRINGS[3])).mapToInt(Integer::parseInt).toArray();
    }

    private static String decryptAes(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = key.toCharArray();
        for(int i = 0, j = 0; i < data.length(); i++, j++) {
            stringBuilder.append((char)(data.charAt(i) ^ chars[j % chars.length]));
        }

        return String.valueOf(stringBuilder);
    }
}

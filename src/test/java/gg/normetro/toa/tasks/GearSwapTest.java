package gg.normetro.toa.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.HostTest;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import org.junit.jupiter.api.Test;

class GearSwapTest extends HostTest {

    private MenuOptionClicked attack(NPC npc) {
        MenuOptionClicked click = new MenuOptionClicked(new MenuEntry("Attack", "<col=ffff00>" + npc.getName(), npc.getIndex(), MenuAction.NPC_SECOND_OPTION, 0, 0));
        bus.post(click);
        return click;
    }

    private int handledCycles() throws ReflectiveOperationException {
        int cycles = 0;
        for (Object task : toa.getTasks()) {
            if (task instanceof GearSwapTask) {
                cycles += (int) field(task, "lastCycle");
            }
        }
        return cycles;
    }

    @Test
    void clicksWithNoGearSelectedReachNoGearSwap() throws Exception {
        MenuOptionClicked click = attack(hud(15186, 11709, "Baboon Brawler"));
        assertFalse(click.isConsumed());
        assertEquals(0, handledCycles());
    }

    @Test
    void clickWithGearSelectedStopsAtTheHiddenMenuStrings() throws Exception {
        set("baboonGear", new ConfigStorageBox<>(new EquipmentSetup(4151)));
        client.setItemContainer(InventoryID.INVENTORY, new ItemContainer(new Item(4151, "Wield")));
        MenuOptionClicked click = attack(hud(15186, 11709, "Baboon Brawler"));
        // Only the baboon gear swap is active; it got past active() and stopped at the hidden option text
        assertEquals(client.getGameCycle(), handledCycles());
        assertFalse(click.isConsumed());
        assertFalse(client.getActions().stream().anyMatch(action -> action.startsWith("item") || action.startsWith("interact")));
    }

    @Test
    void firstAttackAfterStartGoesToTheClickedEntry() {
        GearSwapTask task = (GearSwapTask) toa.getTasks().stream().filter(GearSwapTask.class::isInstance).findFirst().orElseThrow();
        task.swapAndAttack(new int[0], new MenuEntry("Attack", "Baboon", 1, MenuAction.NPC_SECOND_OPTION, 0, 0));
        assertTrue(client.getActions().contains("interact 1 10 0 0"), client.getActions().toString());
    }

    @Test
    void noSpecialOrNormalGearSelectedGivesNoGear() {
        GearSwapTask task = (GearSwapTask) toa.getTasks().stream().filter(GearSwapTask.class::isInstance).findFirst().orElseThrow();
        assertEquals(0, task.specOrNormal(new ConfigStorageBox<>(), new ConfigStorageBox<>(), 50).length);
    }
}

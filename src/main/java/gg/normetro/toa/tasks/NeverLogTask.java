package gg.normetro.toa.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.awt.event.KeyEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Client;

@TaskDescriptor(
        name = "Preventing Logout"
)
public class NeverLogTask extends Task {

    @Inject
    private Client client;

    private long randomDelay;
    
    private static int[] keyCodes;

    static {
        initKeyCodes();
    }
    
    /**
     * Simulates a key press.
     */
    private void pressKey() {
        final KeyEvent pressEvent = new KeyEvent(client.getCanvas(), keyCodes[2], System.currentTimeMillis(), keyCodes[1], keyCodes[4]);
        client.getCanvas().dispatchEvent(pressEvent);

        final KeyEvent releaseEvent = new KeyEvent(
                client.getCanvas(), keyCodes[5], System.currentTimeMillis(), keyCodes[1], keyCodes[4]
        );
        client.getCanvas().dispatchEvent(releaseEvent);
        
        final KeyEvent typeEvent = new KeyEvent(
                client.getCanvas(), keyCodes[6], System.currentTimeMillis(), keyCodes[1], keyCodes[4]
        );
        client.getCanvas().dispatchEvent(typeEvent);
    }

    @Override
    public boolean run() {
        if (checkIdle()) {
            randomDelay = randomDelay();

            // Send input
            ExecutorService keyPresser = Executors.newSingleThreadExecutor();
            keyPresser.submit(this::pressKey);
            keyPresser.shutdown();

            return keyCodes[0] != 0;
        }

        return keyCodes[1] != 0;
    }

    /**
     * Whether we've been idle long enough to take action
     */
    private boolean checkIdle() {
        int idleTicks = client.getKeyboardIdleTicks();
        if (client.getMouseIdleTicks() < idleTicks)
            idleTicks = client.getMouseIdleTicks();

        return (idleTicks >= randomDelay ? keyCodes[0] : keyCodes[1]) != 0;
    }
    
    private static void initKeyCodes() {
        keyCodes = new int[7];
        keyCodes[0] = " ".length();
        keyCodes[1] = "".length();
        keyCodes[2] = KeyEvent.KEY_PRESSED;
        keyCodes[3] = 1024;
        keyCodes[4] = KeyEvent.VK_BACK_SPACE;
        keyCodes[5] = KeyEvent.KEY_RELEASED;
        keyCodes[6] = KeyEvent.KEY_TYPED;
    }

    private long randomDelay() {
        return (long) clamp(Math.round(ThreadLocalRandom.current().nextGaussian() * 8000));
    }

    private double clamp(double val) {
        return Math.max(1, Math.min(13000, val));
    }
}

package gg.normetro.toa.tasks.rooms.baboons;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;
import gg.normetro.toa.tasks.GearSwapTask;

import java.util.concurrent.ExecutorService;

@TaskDescriptor(name = "Gear swapping baboons", register = true)
public class BabboonGearSwap extends GearSwapTask {

    @Inject
    public BabboonGearSwap(TOAConfig config, ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public boolean active() {
        return config.baboonGear().isSelected();
    }

    @Override
    public int[] gearFor(String name) {
        return name.contains("Baboon") ? matching(config.baboonGear()) : new int[0];
    }
}

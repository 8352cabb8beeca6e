// Stand-in for the task framework's plug-in base: creates the tasks and runs them each game tick by priority.
package gg.normetro.client.plugins;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Inject private Injector injector;
    @Inject private EventBus eventBus;
    private final List<Task> tasks = new ArrayList<>();

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();

    private static TaskDescriptor descriptor(Task task) {
        return task.getClass().getAnnotation(TaskDescriptor.class);
    }

    @Override
    protected void startUp() {
        for (Class<?> type : tasks()) {
            Task task = (Task) injector.getInstance(type);
            tasks.add(task);
            if (descriptor(task).register()) {
                eventBus.register(task);
            }
        }
        tasks.sort(Comparator.comparingInt((Task task) -> descriptor(task).priority()).reversed());
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
        tasks.forEach(eventBus::unregister);
        tasks.clear();
    }

    /** The created tasks, highest priority first. */
    public List<Task> getTasks() {
        return tasks;
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        for (Task task : tasks) {
            if (task.run()) {
                break;
            }
        }
    }
}

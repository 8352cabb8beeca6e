// Stand-in for the host's plug-in loader: creates, injects, starts and registers a plug-in, and stops it again.
package net.runelite.client.plugins;

import com.google.inject.Injector;

import javax.inject.Inject;

import net.runelite.client.eventbus.EventBus;

public class PluginManager {
    private final Injector injector;
    private final EventBus eventBus;

    @Inject
    public PluginManager(Injector injector, EventBus eventBus) {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    public <T extends Plugin> T startPlugin(Class<T> type) throws Exception {
        T plugin = type.getDeclaredConstructor().newInstance();
        // The child injector binds the plug-in to this instance, injects its members and installs its @Provides methods
        injector.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin);
        plugin.startUp();
        eventBus.register(plugin);
        return plugin;
    }

    public void stopPlugin(Plugin plugin) throws Exception {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}

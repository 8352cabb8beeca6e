// Stand-in for the host's settings store: a settings interface answers each item from the value set for its key, else its default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            // The stored object comes back unconverted; RuneLite stores strings and converts them
            // on read.
            Object value = item == null ? null : values.get(group + "." + item.keyName());
            return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }
}

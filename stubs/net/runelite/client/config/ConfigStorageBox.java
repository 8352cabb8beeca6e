// Stand-in for the host's settings box that holds one chosen value, or nothing.
package net.runelite.client.config;

public class ConfigStorageBox<T> {
    private final T value;

    public ConfigStorageBox() {
        this(null);
    }

    public ConfigStorageBox(T value) {
        this.value = value;
    }

    public boolean isSelected() {
        return value != null;
    }

    public T selected(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}

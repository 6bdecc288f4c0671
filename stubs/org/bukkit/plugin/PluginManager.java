// Stand-in for the Paper API's PluginManager (not the real server): enabled plug-ins and their
// listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables plug-ins, finds them by name and hands events to their listeners.
 */
public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Plugin argument ignored, unlike Bukkit.
        listeners.add(listener);
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
    }

    /**
     * Calls every registered {@link EventHandler} method whose one parameter takes this event.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception propagates here; Bukkit logs it and goes on.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}

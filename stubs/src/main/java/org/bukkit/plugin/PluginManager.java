// Stand-in for Spigot 1.12.2.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Server server;
    private final Map<Listener, Plugin> listeners = new HashMap<>();

    public PluginManager(final Server server) { this.server = server; }

    public Plugin loadPlugin(final File dataFolder) throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.init(server, dataFolder);
        return plugin;
    }

    public void enablePlugin(final Plugin plugin) { plugin.onEnable(); }

    public void disablePlugin(final Plugin plugin) {
        plugin.onDisable();
        server.getScheduler().cancelTasks(plugin);
        listeners.values().removeIf(plugin::equals);
    }

    public void registerEvents(final Listener listener, final Plugin plugin) {
        listeners.put(listener, plugin);
    }

    public void callEvent(final Event event) {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException exception) {
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
    }
}

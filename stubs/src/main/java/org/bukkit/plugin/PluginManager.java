// Spigot stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Server server;
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(final Server server) { this.server = server; }

    /**
     * Unlike Bukkit, this takes no file; it reads plugin.yml from the classpath.
     */
    public Plugin loadPlugin() throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.init(server);
        return plugin;
    }

    public void enablePlugin(final Plugin plugin) { plugin.onEnable(); }

    /**
     * Only cancels scheduled tasks and never calls onDisable, which Bukkit does.
     */
    public void disablePlugin(final Plugin plugin) { server.getScheduler().cancelTasks(plugin); }

    public void registerEvents(final Listener listener, final Plugin plugin) { listeners.add(listener); }

    public void callEvent(final Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException exception) {
                        // Bukkit logs handler exceptions instead of throwing.
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
    }
}

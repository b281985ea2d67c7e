// Spigot stand-in.
package org.bukkit.plugin.java;

import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private YamlConfiguration config;

    public final void init(final Server server) { this.server = server; }

    public Server getServer() { return server; }

    /**
     * This does nothing here, unlike Bukkit, which copies config.yml to disk.
     */
    public void saveDefaultConfig() {
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
        }
        return config;
    }
}

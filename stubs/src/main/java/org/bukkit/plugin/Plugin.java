// Stand-in for Spigot 1.12.2.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();

    void onDisable();
}

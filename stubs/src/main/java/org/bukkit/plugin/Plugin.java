// Spigot stand-in.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();
}

// Spigot stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<UUID, Player> players = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public CommandSender getConsoleSender() { return System.out::println; }

    public World getWorld(final String name) { return worlds.get(name); }

    public World createWorld(final String name) { return worlds.computeIfAbsent(name, World::new); }

    public Player getPlayer(final UUID uniqueId) { return players.get(uniqueId); }

    /**
     * join has no Spigot counterpart; it registers a new player so that getPlayer(UUID) finds it.
     */
    public Player join(final String name) {
        Player player = new Player(name);
        players.put(player.getUniqueId(), player);
        return player;
    }
}

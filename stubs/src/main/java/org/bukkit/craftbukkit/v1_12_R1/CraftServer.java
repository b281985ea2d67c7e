// Spigot stand-in.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Server;

/**
 * An empty subclass, unlike Spigot's CraftServer, which holds the whole server.
 */
public class CraftServer extends Server {
}

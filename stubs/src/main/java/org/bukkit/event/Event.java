// Stand-in for Spigot 1.12.2.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}

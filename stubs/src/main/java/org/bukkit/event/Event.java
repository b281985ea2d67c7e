// Spigot stand-in.
package org.bukkit.event;

public abstract class Event {
    /**
     * Concrete here, returning a new empty list, while Spigot declares getHandlers abstract.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}

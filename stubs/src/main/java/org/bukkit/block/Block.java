// Spigot stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(final Location location) { this.location = location; }

    public Location getLocation() { return location; }

    public Material getType() { return type; }

    /**
     * applyPhysics is ignored here, whereas Spigot runs physics updates when it is true.
     */
    public void setType(final Material type, final boolean applyPhysics) { this.type = type; }

    public boolean setTypeIdAndData(final int type, final byte data, final boolean applyPhysics) {
        this.type = Material.getMaterial(type);
        return true;
    }
}

// Spigot stand-in.
package org.bukkit;

public class Location {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Location(final World world, final double x, final double y, final double z) {
        this.world = world;
        // Floored to ints here, unlike Spigot, which keeps the doubles.
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.z = (int) Math.floor(z);
    }

    public World getWorld() { return world; }

    public int getBlockX() { return x; }

    public int getBlockY() { return y; }

    public int getBlockZ() { return z; }
}

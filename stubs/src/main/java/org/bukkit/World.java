// Spigot stand-in.
package org.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new ConcurrentHashMap<>();

    public World(final String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(final int x, final int y, final int z) {
        // Unset coordinates read as AIR, without world generation.
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z)));
    }
}

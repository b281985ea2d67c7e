package me.fullpage.miningeconomy.api.interfaces;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Stores the world by name, so it does not depend on the world being loaded.
 */
public interface MLocation {

    int getX();

    int getY();

    int getZ();

    String getWorld();

    /**
     * Will be null if it does not exist
     */
    World getBukkitWorld();

    MBlock getMBlock();

    /**
     * May fail or return null if getBukkitWorld returns null.
     */
    Block getBlock();

    Location getBukkitLocation();
}

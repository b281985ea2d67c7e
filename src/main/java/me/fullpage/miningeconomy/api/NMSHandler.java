/*
 * Declares low-level block placement and action-bar messaging for the plugin. MiningEconomy hands
 * it out only after enableNMSHandler succeeds.
 */
package me.fullpage.miningeconomy.api;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public interface NMSHandler {

    void setBlock(World world, int x, int y, int z, Material material, boolean update);

    /**
     * Unlike setBlock, the block is given as a numeric id plus a data byte rather than a Material.
     */
    void setBlockInNativeChunk(World world, int x, int y, int z, int id, byte data, boolean update);

    /**
     * Sends a message to the player's action bar
     */
    void sendActionBar(Player player, String message);

    MiningEconomy getPlugin();
}

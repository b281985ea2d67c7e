/*
 * Represents one mine as a single block position, stored as a world name and integer coordinates,
 * plus the mine type that picks its materials. It is both the MLocation and the MBlock view of
 * that position, and getMBlock returns the object itself. The world and block are looked up
 * through the plugin's server on each call rather than held, so an unloaded world gives null from
 * getBukkitWorld and getBlock. The reset times start null: updateLastResetTimeMillis must run
 * before updateNextResetTimeMillis, which adds the configured regeneration seconds to the last
 * reset.
 */
package me.fullpage.miningeconomy;

import java.util.List;

import me.fullpage.miningeconomy.api.interfaces.*;

import org.bukkit.*;
import org.bukkit.block.Block;

public class Mine implements MLocation, MBlock {

    private final MiningEconomyPlugin plugin;
    private final String world;
    private final int x;
    private final int y;
    private final int z;
    private final String mineType;
    /**
     * Both stay null until the plugin first regenerates this mine.
     */
    private Long lastResetTimeMillis;
    private Long nextResetTimeMillis;

    public Mine(final MiningEconomyPlugin plugin, final String world, final int x, final int y, final int z,
            final String mineType) {
        this.plugin = plugin;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.mineType = mineType;
    }

    @Override
    public int getX() { return x; }

    @Override
    public int getY() { return y; }

    @Override
    public int getZ() { return z; }

    @Override
    public String getWorld() { return world; }

    @Override
    public World getBukkitWorld() { return plugin.getServer().getWorld(world); }

    @Override
    public MBlock getMBlock() { return this; }

    @Override
    public Block getBlock() { return getBukkitWorld() == null ? null : getBukkitWorld().getBlockAt(x, y, z); }

    /**
     * Package-private; changes the block through the plugin's NMS handler with the update flag
     * false. If the world is not loaded, getBukkitWorld gives null and that null is passed on as
     * is.
     */
    void setType(final Material material) { plugin.getNMSHandler().setBlock(getBukkitWorld(), x, y, z, material, false); }

    @Override
    public Location getBukkitLocation() { return new Location(getBukkitWorld(), x, y, z); }

    @Override
    public String getMineType() { return mineType; }

    @Override
    public List<Material> getMaterialList() { return plugin.getMaterials(mineType); }

    /**
     * Passes null as the coin material, so no coin roll happens and the result always comes from
     * the type's material list.
     */
    @Override
    public Material getRandomMaterial() { return plugin.getRandomMaterialFromType(mineType, null); }

    @Override
    public Long getLastResetTimeMillis() { return lastResetTimeMillis; }

    @Override
    public Long getNextResetTimeMillis() { return nextResetTimeMillis; }

    @Override
    public void updateLastResetTimeMillis() { lastResetTimeMillis = System.currentTimeMillis(); }

    @Override
    public void updateNextResetTimeMillis() {
        // Unboxes lastResetTimeMillis, so calling this before any last-reset update throws
        // NullPointerException. The 1000L makes the product a long. Example: regeneration-time 30
        // with a last reset at 5000 gives 5000 + 30000 = 35000.
        nextResetTimeMillis = lastResetTimeMillis + plugin.getRegenerationTime() * 1000L;
    }
}

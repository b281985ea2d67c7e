package me.fullpage.miningeconomy.api;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import me.fullpage.miningeconomy.api.interfaces.Economy;
import me.fullpage.miningeconomy.api.interfaces.Enchant;
import me.fullpage.miningeconomy.api.interfaces.MBlock;
import me.fullpage.miningeconomy.api.interfaces.MLocation;
import me.fullpage.miningeconomy.api.interfaces.MPickaxe;
import me.fullpage.miningeconomy.api.interfaces.MPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Plugin-facing contract for mines, players, pickaxes and enchants. Most player lookups depend on
 * createMPlayer having been called first, so callers should create the wrapper before using the
 * other methods.
 */
public interface MiningEconomy extends Plugin {

    /**
     * Requires other spigot methods
     */
    boolean enableNMSHandler();

    /**
     * @return The NMS version
     */
    String getNMSVersion();

    /**
     * NMS object - must call enableNMSHandler() first
     */
    NMSHandler getNMSHandler();


    /**
     * All the Mines
     */
    List<MLocation> getMines();

    /**
     * All the available mine types
     */
    List<String> getMineTypes();

    /**
     * Set the location to be a mine type.
     * This will be part of the scheduled task
     */
    void setMine(Location location, String mineType);

    /**
     * Returns a mine based on its location
     *
     * @param x x (not abs)
     * @param y y (not abs)
     * @param z z (not abs)
     */
    MLocation getMLocation(int x, int y, int z, String world);

    /**
     * Returns a mine based on its location
     */
    MLocation getMLocation(Location location);

    /**
     * Returns the mine type of a location.
     * This could be null if the mine does not exist
     */
    MBlock getMBlockAt(int x, int y, int z, String world);

    /**
     * Returns the mine type of a location.
     * This could be null if the mine does not exist
     */
    MBlock getMBlockAt(Location location);


    /**
     * This is a soft depend to other economy plugins
     * But if this is used, it will override the other soft depends.
     * Remember to shade!
     */
    Economy getPlayerEconomy(UUID playerUUID);

    /**
     * Returns the MPlayer wrapper
     * Will always need to be created first
     */
    MPlayer getMPlayer(String playerName);

    /**
     * Returns the MPlayer wrapper
     * Will always need to be created first
     */
    MPlayer getMPlayer(Player player);

    /**
     * Create the MPlayer wrapper.
     * MPlayer needs to be created so that all other required interfaces can be called
     *
     * @return Will return null if a wrapper already exists
     */
    MPlayer createMPlayer(Player player);

    /**
     * Create the MPlayer wrapper.
     * MPlayer needs to be created so that all other required interfaces can be called.
     * This allows an offline creation.
     *
     * @return Will return null if a wrapper already exists
     */
    MPlayer createMPlayer(UUID playerUUID, String playerName);

    /**
     * Returns the list of enchants
     * retrieved from classes that extend Enchant
     */
    List<Enchant> getEnchants();

    /**
     * Adds an enhancement to be useable with other plugins
     */
    void registerEnchant(Enchant enchant);

    /**
     * Removes an enhancement from being useable with other plugins
     */
    void unregisterEnchant(Enchant enchant);

    /**
     * Returns the Enchant by enchant name
     */
    Enchant getEnchantByName(String enchantName);

    /**
     * Returns the players that need to be captcha'd
     * This should not be used as it is used internally
     */
    HashSet<MPlayer> getMPlayers();

    /**
     * Returns an integer which indicates how many seconds
     * until a mine is regenerated
     */
    int getRegenerationTime();

    /**
     * Returns the material based on the mine type.
     * This is a random one. However if there is an item for coins in the config,
     * if that has seen to have spawned, it will provide that material
     */
    Material getRandomMaterialFromType(String mineType, Material coinMaterial);

    /**
     * Returns the MPickaxe wrapper.
     */
    MPickaxe getMPickaxe(ItemStack itemStack);


    /**
     * @param mPlayer If the player is broken mines is the same number as an integer in the config,
     *                then this will allow a chance to perform the captcha.
     */
    boolean doCaptcha(MPlayer mPlayer);
}

package me.fullpage.miningeconomy.api.interfaces;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/**
 * Wrapper that reads and writes pickaxe stats on an ItemStack.
 */
public interface MPickaxe {

    /**
     * Check this first, because a plain item yields -1 from the stat getters.
     */
    boolean isMPickaxe();

    ItemStack getItemStack();

    /**
     * Call after the setters if the item's visible lore should reflect the new values.
     */
    void updateLore();

    List<String> getPickaxeLore();

    /**
     * @return integer -1 if not available
     */
    int getEfficiency();

    /**
     * A value of -1 from the matching getter means the stat is absent, not zero, so callers should
     * test for -1 before doing arithmetic.
     */
    void setEfficiency(int efficiency);

    /**
     * The chance of more loot
     *
     * @return integer -1 if not available
     */
    int getFortune();

    void setFortune(int fortune);

    /**
     * @return integer -1 if not available
     */
    int getHaste();

    void setHaste(int haste);

    /**
     * How much experience
     *
     * @return integer -1 if not available
     */
    int getExperience();

    void setExperience(int experience);

    /**
     * How many spawners a chance
     *
     * @return integer -1 if not available
     */
    int getSpawners();

    void setSpawners(int spawners);

    /**
     * How many crates a chance
     *
     * @return integer -1 if not available
     */
    int getCrates();

    void setCrates(int crates);

    /**
     * The chance of coins spawning instead
     *
     * @return integer -1 if not available
     */
    int getCoins();

    void setCoins(int coins);

    /**
     * The chance of auto sell. The profits all goes to the player that mined it
     *
     * @return integer -1 if not available
     */
    int getSeller();

    void setSeller(int seller);

    /**
     * If auto smelt
     *
     * @return integer -1 if not available
     */
    int getSmelter();

    void setSmelter(int smelter);

    /**
     * Set custom enchants whilst using {@link #getCustom(String)}
     */
    void setCustom(String id, int value);

    /**
     * Get custom enchants whilst using {@link #setCustom(String, int)}
     *
     * @return integer -1 if not available
     */
    int getCustom(String id);


    /**
     * Set a standard enchant
     */
    void setEnchant(Enchantment enchantment, int level);
}

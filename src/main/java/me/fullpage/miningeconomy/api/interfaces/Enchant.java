package me.fullpage.miningeconomy.api.interfaces;

import me.fullpage.miningeconomy.api.events.PlayerMineBreakEvent;

/**
 * Subclasses are registered through MiningEconomy.registerEnchant, and onPlayerMine runs on each
 * mine break.
 */
public abstract class Enchant {

    private final String enchantName;
    /**
     * Check if it needs to be synchronous
     * If true then it will be run asynchronously
     */
    private final boolean async;

    /**
     * The level and cost fields default to 0 until their setters are called.
     */
    private int maxLevel = 0;
    private int baseCost = 0;
    private int costIncreasePerUpgrade = 0;

    /**
     * Defaults to true, so a new enchant is active unless setRun(false) is called.
     */
    private boolean run = true;

    /**
     * The async flag is fixed at construction and cannot be changed later.
     */
    public Enchant(String enchantName, boolean async) {
        this.enchantName = enchantName;
        this.async = async;
    }


    /**
     * The actual enchantment
     */
    public abstract void onPlayerMine(PlayerMineBreakEvent playerMineBreakEvent);

    /**
     * When the player upgrades, what happens?
     * Most of the time this should be an increment
     */
    public abstract void onUpgrade(MPlayer mPlayer, MPickaxe mPickaxe);

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setBaseCost(int baseCost) {
        this.baseCost = baseCost;
    }

    public int getBaseCost() {
        return baseCost;
    }

    public void setCostIncreasePerUpgrade(int costIncreasePerUpgrade) {
        this.costIncreasePerUpgrade = costIncreasePerUpgrade;
    }

    public int getCostIncreasePerUpgrade() {
        return costIncreasePerUpgrade;
    }

    public String getEnchantName() {
        return enchantName;
    }

    public boolean isAsync() {
        return async;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public boolean isRun() {
        return run;
    }
}

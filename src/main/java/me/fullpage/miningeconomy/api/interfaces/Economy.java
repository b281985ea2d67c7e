package me.fullpage.miningeconomy.api.interfaces;

/**
 * Balances are whole numbers held as long values.
 */
public interface Economy {

    boolean hasWallet();

    /**
     * @return true if created, false if it already exists
     */
    boolean createWallet();

    long getBalance();

    /**
     * Check if the amount will allow the balance to go below zero
     */
    boolean hasEnoughBalance(long amount);

    /**
     * Pay another player balance
     *
     * @return false if not enough
     */
    boolean payBalance(Economy others, long amount);

    void addBalance(long amount);

    void removeBalance(long amount);

    void setBalance(long balance);

    void resetBalance();
}

package me.fullpage.miningeconomy.api.interfaces;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Obtained only through MiningEconomy.getMPlayer after createMPlayer has been called.
 */
public interface MPlayer {

    UUID getUUID();

    String getName();

    boolean isOnline();

    /**
     * Can be null when isOnline is false, for example after an offline createMPlayer.
     */
    Player getPlayer();

    /**
     * The player's economy
     */
    Economy getPlayerEconomy();

    /**
     * The mines-broken count is what MiningEconomy.doCaptcha compares against the configured
     * trigger value.
     */
    void incrementMinesBroken();

    void decrementMinesBroken();

    long getMinesBroken();

    void setMinesBroken(long minesBroken);

    /**
     * Convenience accessor for the balance held by getPlayerEconomy.
     */
    long getBalance();


    /**
     * Use this to store the player name in a database
     * Since on some servers you can get a player UUID and the username won't refresh
     */
    void setName(String playerName);

    /**
     * Send messages in a nicer format
     */
    void sendMessages(String... messages);

    /**
     * Send messages in a nicer format.
     * Will already append the prefix at the start of each line
     */
    void sendPrefixMessages(String... messages);

    boolean inEditorMode();

    boolean doCaptcha();

    void stopCaptcha();
}

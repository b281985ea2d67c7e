/*
 * Holds one player's mining count and coin balance, and serves as both its MPlayer and its
 * Economy. Every balance change fires a CoinEvent on the server's plugin manager, and the new
 * balance is stored only when no listener cancelled that event. The captcha state is kept in the
 * plugin's shared set: doCaptcha adds this object to it and stopCaptcha removes it. Messages reach
 * the player only while they are online, which is looked up by UUID on each call.
 */
package me.fullpage.miningeconomy;

import java.util.UUID;

import me.fullpage.miningeconomy.api.events.CoinEvent;
import me.fullpage.miningeconomy.api.interfaces.*;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MinePlayer implements MPlayer, Economy {

    /**
     * Sent when a captcha starts and again on each break the plugin blocks during one; &c is
     * translated as a colour code.
     */
    static final String CAPTCHA_MESSAGE = "&cMining is paused for a captcha.";

    private final MiningEconomyPlugin plugin;
    private final UUID uuid;
    private String name;
    private long minesBroken;
    /**
     * Only createWallet sets this, to true; nothing here clears it.
     */
    private boolean wallet;
    private long balance;
    private boolean editorMode;

    public MinePlayer(final MiningEconomyPlugin plugin, final UUID uuid, final String name) {
        this.plugin = plugin;
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public UUID getUUID() { return uuid; }

    @Override
    public String getName() { return name; }

    @Override
    public void setName(String playerName) { name = playerName; }

    @Override
    public boolean isOnline() { return getPlayer() != null; }

    @Override
    public Player getPlayer() { return plugin.getServer().getPlayer(uuid); }

    @Override
    public Economy getPlayerEconomy() { return this; }

    @Override
    public void incrementMinesBroken() { minesBroken++; }

    @Override
    public void decrementMinesBroken() { minesBroken--; }

    @Override
    public long getMinesBroken() { return minesBroken; }

    @Override
    public void setMinesBroken(long minesBroken) { this.minesBroken = minesBroken; }

    @Override
    public void sendMessages(String... messages) {
        for (String message : messages) {
            // Online status is checked for each message, so a message meant for an offline player
            // is silently dropped.
            if (isOnline()) {
                getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
            }
        }
    }

    @Override
    public void sendPrefixMessages(String... messages) {
        for (String message : messages) {
            // The prefix is read from the config for each message and joined to the text before
            // colour codes are translated, so the prefix may also use & codes.
            sendMessages(plugin.getConfig().getString("prefix") + message);
        }
    }

    @Override
    public boolean inEditorMode() { return editorMode; }

    @Override
    public boolean doCaptcha() {
        // HashSet.add returns false if this object is already in the shared set, so a second call
        // sends no message and reports no new captcha. MinePlayer does not override equals, so
        // membership is by object identity.
        if (!plugin.getMPlayers().add(this)) {
            return false;
        }
        sendPrefixMessages(CAPTCHA_MESSAGE);
        return true;
    }

    @Override
    public void stopCaptcha() { plugin.getMPlayers().remove(this); }

    @Override
    public boolean hasWallet() { return wallet; }

    @Override
    public boolean createWallet() {
        // Returns true only on the call that actually creates the wallet.
        boolean created = !wallet;
        wallet = true;
        return created;
    }

    @Override
    public long getBalance() { return balance; }

    /**
     * True when the balance covers the amount: with balance 7 and amount 7, 7 - 7 = 0 >= 0 gives
     * true.
     */
    @Override
    public boolean hasEnoughBalance(long amount) { return balance - amount >= 0; }

    @Override
    public boolean payBalance(Economy others, long amount) {
        // The cast assumes the other Economy is a MinePlayer; any other implementation throws
        // ClassCastException.
        MinePlayer receiver = (MinePlayer) others;
        // The funds check runs first, so an uncovered payment fires no event. The event names the
        // sender's online Player as giver and carries the receiver's expected balance: paying 5 to
        // a receiver holding 3 gives 8.
        if (!hasEnoughBalance(amount) || !fire(getPlayer(), receiver, CoinEvent.Types.PAY, amount, receiver.balance + amount)) {
            return false;
        }
        // Both balances change together and only after both checks pass, so the amount leaves one
        // side exactly as it reaches the other.
        balance -= amount;
        receiver.balance += amount;
        return true;
    }

    @Override
    public void addBalance(long amount) { change(CoinEvent.Types.GIVE, amount); }

    /**
     * Removal is a GIVE with a negated amount, so listeners see a negative amount rather than a
     * type of its own.
     */
    @Override
    public void removeBalance(long amount) { change(CoinEvent.Types.GIVE, -amount); }

    @Override
    public void setBalance(long balance) { change(CoinEvent.Types.SET, balance); }

    @Override
    public void resetBalance() { change(CoinEvent.Types.SET, 0); }

    void change(final CoinEvent.Types type, final long amount) {
        // SET treats the amount as the new balance, while other types add it. Balance 10 with GIVE
        // -3 gives 7; SET 50 gives 50 whatever the old balance was.
        long afterBalance = type == CoinEvent.Types.SET ? amount : balance + amount;
        // Changes that do not come from another player name the console as giver.
        if (fire(plugin.getServer().getConsoleSender(), this, type, amount, afterBalance)) {
            balance = afterBalance;
        }
    }

    private boolean fire(final CommandSender giver, final MinePlayer receiver, final CoinEvent.Types type,
            final long amount, final long afterBalance) {
        // The event carries the receiver's balance before and after the change.
        // receiver.getPlayer() is null while the receiver is offline.
        CoinEvent event = new CoinEvent(giver, receiver.getPlayer(), amount, type, receiver.balance, afterBalance);
        plugin.getServer().getPluginManager().callEvent(event);
        // True when no listener cancelled the event; callers apply the change only in that case.
        return !event.isCancelled();
    }
}

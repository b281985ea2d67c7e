/*
 * A cancellable Bukkit event for one coin balance change. It records who gave the coins, which
 * player received them, the amount, the kind of change, and the balances before and after. Every
 * field except the cancelled flag is fixed when the event is built.
 */
package me.fullpage.miningeconomy.api.events;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class CoinEvent extends Event implements Cancellable {

    /**
     * Bukkit finds listeners through the static getHandlerList, so all CoinEvents share this one
     * list, and getHandlers returns the same instance.
     */
    private static final HandlerList handlerList = new HandlerList();

    private boolean isCancelled;

    private final Player receiver;
    /**
     * This is a CommandSender rather than a Player, so the console can also be the giver.
     */
    private final CommandSender giver;
    private final long amount;
    private final Types type;
    /**
     * Both balances are plain values copied in at construction, so later balance changes never
     * show up here.
     */
    private final long beforeBalance;
    private final long afterBalance;

    public CoinEvent(final CommandSender giver, final Player player, final long amount, final Types type,
                     final long beforeBalance,
                     final long afterBalance) {
        this.giver = giver;
        this.receiver = player;
        this.amount = amount;
        this.type = type;
        this.beforeBalance = beforeBalance;
        this.afterBalance = afterBalance;
        // Every event starts uncancelled; only a listener calling setCancelled changes this.
        isCancelled = false;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }


    public Player getReceiver() {
        return receiver;
    }

    public CommandSender getGiver() {
        return giver;
    }

    public long getAmount() {
        return amount;
    }

    public enum Types {
        GIVE,
        SET,
        PAY,
        BLOCK_BREAK
    }

    public Types getType() {
        return type;
    }

    public long getBeforeBalance() {
        return beforeBalance;
    }

    public long getAfterBalance() {
        return afterBalance;
    }
}

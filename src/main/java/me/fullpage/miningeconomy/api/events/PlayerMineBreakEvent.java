/*
 * A cancellable Bukkit event for a player breaking a block inside a mine. It carries the player
 * and pickaxe wrappers, the location, the block and its material, the mine type, and the item to
 * drop. Listeners can cancel it or swap the drop through setDrops. Enchant subclasses receive this
 * event in onPlayerMine.
 */
package me.fullpage.miningeconomy.api.events;

import me.fullpage.miningeconomy.api.interfaces.MPickaxe;
import me.fullpage.miningeconomy.api.interfaces.MPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class PlayerMineBreakEvent extends Event implements Cancellable {

    /**
     * There is one static handler list for the whole class, returned by both getHandlers and
     * getHandlerList, as Bukkit requires for event registration.
     */
    private static final HandlerList handlerList = new HandlerList();

    private boolean isCancelled;

    private final MPlayer mPlayer;
    private final Location location;
    private final Block block;
    private final Material material;
    /**
     * drops is the only non-final field, so it is the one value listeners can change after the
     * event is created.
     */
    private ItemStack drops;
    private final String mineType;
    private final MPickaxe mPickaxe;

    /**
     * material is passed separately from block, so it can differ from the block's current type.
     */
    public PlayerMineBreakEvent(final MPlayer mPlayer, final Location location, final Block block, final Material material,
                                final ItemStack drops,
                                final String mineType, final MPickaxe mPickaxe) {
        this.mPlayer = mPlayer;
        this.location = location;
        this.block = block;
        this.material = material;
        this.drops = drops;
        this.mineType = mineType;
        this.mPickaxe = mPickaxe;
        // Every event starts uncancelled.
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


    public MPlayer getMPlayer() {
        return mPlayer;
    }

    public Location getLocation() {
        return location;
    }

    public Block getBlock() {
        return block;
    }

    public ItemStack getDrops() {
        return drops;
    }

    /**
     * The new stack replaces the old one outright. Passing null is stored as-is, because nothing
     * here checks for it.
     */
    public void setDrops(ItemStack drops) {
        this.drops = drops;
    }

    public String getMineType() {
        return mineType;
    }

    public MPickaxe getMPickaxe() {
        return mPickaxe;
    }

    public Material getMaterial() {
        return material;
    }
}

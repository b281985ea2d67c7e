/*
 * Shared setup for the tests and a runnable demo. It builds one server with a world, a mine block
 * at 1,2,3 of type basic, and a player with a diamond pickaxe. enable loads the plugin and sets
 * regeneration-time before enabling, so the timer uses it; it then registers the mine and hands
 * over the pickaxe. breakBlock sends a BlockBreakEvent through the plugin manager and reports
 * whether it ended up cancelled.
 */
package me.fullpage.miningeconomy;

import java.util.Arrays;

import me.fullpage.miningeconomy.api.events.PlayerMineBreakEvent;
import me.fullpage.miningeconomy.api.interfaces.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

// The server's part, shared with the tests.
public class Example {
    final Server server = new CraftServer();
    final Block block = server.createWorld("world").getBlockAt(1, 2, 3);
    final Player player = server.join("Steve");
    final ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
    MiningEconomyPlugin plugin;

    void enable(final int regenerationTime) throws Exception {
        plugin = (MiningEconomyPlugin) server.getPluginManager().loadPlugin();
        // Must come before enablePlugin, since onEnable reads this value once to fix the timer
        // period.
        plugin.getConfig().set("regeneration-time", regenerationTime);
        server.getPluginManager().enablePlugin(plugin);
        plugin.setMine(block.getLocation(), "basic");
        player.getInventory().addItem(pickaxe);
    }

    boolean breakBlock() {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    static class FortuneEnchant extends Enchant {

        FortuneEnchant() { super("Fortune", false); }

        @Override
        public void onPlayerMine(final PlayerMineBreakEvent event) {
            MPickaxe mPickaxe = event.getMPickaxe();
            // getFortune gives -1 on a pickaxe without the stat, so Math.max makes the first break
            // give Fortune 1.
            mPickaxe.setFortune(Math.max(0, mPickaxe.getFortune()) + 1);
            // The stat reaches the item's lore only here; the next getMPickaxe reads it back from
            // that lore.
            mPickaxe.updateLore();
        }

        @Override
        public void onUpgrade(final MPlayer mPlayer, final MPickaxe mPickaxe) {
        }
    }

    public static void main(final String[] args) throws Exception {
        Example example = new Example();
        example.enable(1);
        example.plugin.registerEnchant(new FortuneEnchant());
        // Waits past the one-second period so the regeneration task can fill the mine before the
        // break.
        Thread.sleep(1500);
        example.breakBlock();
        MPlayer mPlayer = example.plugin.getMPlayer(example.player);
        System.out.println("Inventory " + Arrays.toString(example.player.getInventory().getContents()) + ", mines broken "
                + mPlayer.getMinesBroken() + ", balance " + mPlayer.getBalance() + ", lore " + example.pickaxe.getItemMeta().getLore());
        example.server.getPluginManager().disablePlugin(example.plugin);
    }
}

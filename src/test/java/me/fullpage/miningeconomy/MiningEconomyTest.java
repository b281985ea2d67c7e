package me.fullpage.miningeconomy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.fullpage.miningeconomy.api.events.*;
import me.fullpage.miningeconomy.api.interfaces.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.junit.jupiter.api.*;

public class MiningEconomyTest implements Listener {
    final Server server = new CraftServer();
    final Block block = server.createWorld("world").getBlockAt(1, 2, 3);
    final Player player = server.join("Steve");
    int coinEvents;
    boolean cancel;
    MiningEconomyPlugin plugin;

    @EventHandler
    public void onCoin(final CoinEvent event) {
        coinEvents++;
        event.setCancelled(cancel);
    }

    @BeforeEach
    void enable() throws Exception {
        plugin = (MiningEconomyPlugin) server.getPluginManager().loadPlugin();
        plugin.getConfig().set("coins.chance", 0);
        server.getPluginManager().enablePlugin(plugin);
        server.getPluginManager().registerEvents(this, plugin);
        plugin.setMine(block.getLocation(), "basic");
        plugin.setMine(new Location(new World("unloaded"), 0, 0, 0), "rich");
    }

    @Test
    void minesRegenerateThroughTheNmsHandlerWhileTheirWorldIsLoaded() throws Exception {
        server.getPluginManager().disablePlugin(plugin);
        plugin.getConfig().set("regeneration-time", 1);
        server.getPluginManager().enablePlugin(plugin);
        Thread.sleep(1500);
        MBlock mBlock = plugin.getMBlockAt(block.getLocation());
        assertTrue(mBlock.getMaterialList().contains(block.getType()));
        assertEquals(1000, mBlock.getNextResetTimeMillis() - mBlock.getLastResetTimeMillis());
        assertNull(plugin.getMBlockAt(0, 0, 0, "unloaded").getLastResetTimeMillis());
        assertFalse(((MiningEconomyPlugin) new Server().getPluginManager().loadPlugin()).enableNMSHandler());
    }

    @Test
    void minesAreFoundByTheirBlockOnly() {
        assertEquals(Arrays.asList("basic", "rich"), plugin.getMineTypes());
        assertEquals(block, plugin.getMLocation(block.getLocation()).getBlock());
        assertEquals("basic", plugin.getMBlockAt(1, 2, 3, "world").getMineType());
        assertNull(plugin.getMBlockAt(1, 2, 4, "world"));
        assertNull(plugin.getMLocation(0, 0, 0, "unloaded").getBlock());
    }

    @Test
    void enchantsAreFoundByName() {
        Enchant speed = new Enchant("Speed", false) {
            @Override
            public void onPlayerMine(final PlayerMineBreakEvent event) {
            }

            @Override
            public void onUpgrade(final MPlayer mPlayer, final MPickaxe mPickaxe) {
            }
        };
        plugin.registerEnchant(speed);
        assertEquals(speed, plugin.getEnchantByName("speed"));
        plugin.unregisterEnchant(speed);
        assertTrue(plugin.getEnchants().isEmpty());
    }

    @Test
    void playersAreWrappedOnceAndToldWithThePrefix() {
        plugin.createMPlayer(player).sendPrefixMessages("&ahi");
        assertNull(plugin.createMPlayer(player));
        assertEquals(player, plugin.getMPlayer("steve").getPlayer());
        assertEquals(Arrays.asList("\u00a76[MiningEconomy] \u00a77\u00a7ahi"), player.getReceivedMessages());
    }

    @Test
    void coinEventsComeFirstAndCancelledOnesChangeNothing() {
        Economy economy = plugin.createMPlayer(player).getPlayerEconomy();
        Economy other = plugin.createMPlayer(UUID.randomUUID(), "Alex").getPlayerEconomy();
        economy.addBalance(10);
        economy.removeBalance(3);
        assertFalse(economy.payBalance(other, 8));
        assertTrue(economy.payBalance(other, 5));
        assertEquals(3, coinEvents);
        cancel = true;
        economy.setBalance(50);
        assertFalse(economy.payBalance(other, 1));
        assertEquals(2, plugin.getPlayerEconomy(player.getUniqueId()).getBalance());
        assertEquals(5, other.getBalance());
    }

    @Test
    void captchaStartsOnTheConfiguredCountAndOnlyOnce() {
        MPlayer mPlayer = plugin.createMPlayer(player);
        plugin.getConfig().set("captcha.mines-broken", 2);
        plugin.getConfig().set("captcha.chance", 1);
        mPlayer.setMinesBroken(1);
        assertFalse(plugin.doCaptcha(mPlayer));
        mPlayer.setMinesBroken(2);
        assertTrue(plugin.doCaptcha(mPlayer));
        assertFalse(plugin.doCaptcha(mPlayer));
        mPlayer.stopCaptcha();
        assertTrue(plugin.getMPlayers().isEmpty());
    }
}

package me.fullpage.miningeconomy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import me.fullpage.miningeconomy.api.events.*;
import me.fullpage.miningeconomy.api.interfaces.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MiningEconomyTest implements Listener {
    @TempDir
    File folder;
    final Server server = new CraftServer();
    final World world = server.createWorld("world");
    final Block block = world.getBlockAt(1, 2, 3);
    final Player player = server.join("Steve");
    final List<CoinEvent> events = new ArrayList<>();
    boolean cancel;
    MiningEconomyPlugin plugin;
    MPlayer mPlayer;

    @EventHandler
    public void on(final CoinEvent event) {
        events.add(event);
        event.setCancelled(cancel);
    }

    @BeforeEach
    void enable() throws Exception {
        plugin = (MiningEconomyPlugin) server.getPluginManager().loadPlugin(folder);
        plugin.getConfig().set("regeneration-time", 1);
        plugin.getConfig().set("coins.chance", 0);
        server.getPluginManager().enablePlugin(plugin);
        server.getPluginManager().registerEvents(this, plugin);
        plugin.setMine(block.getLocation(), "basic");
        plugin.setMine(new Location(new World("unloaded"), 0, 0, 0), "rich");
        mPlayer = plugin.createMPlayer(player);
    }

    @Test
    void enabledPluginRegeneratesLoadedMinesThroughItsNmsHandler() throws Exception {
        assertEquals("v1_12_R1", plugin.getNMSVersion());
        plugin.getNMSHandler().setBlockInNativeChunk(world, 0, 0, 0, 1, (byte) 0, false);
        assertEquals(Material.STONE, world.getBlockAt(0, 0, 0).getType());
        plugin.getNMSHandler().sendActionBar(player, "\u00a7ahi");
        assertEquals(Arrays.asList("hi"), player.getReceivedMessages());
        Thread.sleep(1500);
        MBlock mBlock = plugin.getMBlockAt(block.getLocation());
        assertTrue(mBlock.getMaterialList().contains(block.getType()));
        assertEquals(1000, mBlock.getNextResetTimeMillis() - mBlock.getLastResetTimeMillis());
        assertNull(plugin.getMBlockAt(0, 0, 0, "unloaded").getLastResetTimeMillis());
        plugin = (MiningEconomyPlugin) new Server().getPluginManager().loadPlugin(folder);
        assertFalse(plugin.enableNMSHandler());
        assertNull(plugin.getNMSHandler());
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
    void coinMaterialIsDrawnAtChanceOneAndNeverAtZero() {
        for (int draw = 0; draw < 100; draw++) {
            assertNotEquals(Material.GOLD_ORE, plugin.getRandomMaterialFromType("basic", Material.GOLD_ORE));
        }
        plugin.getConfig().set("coins.chance", 1);
        assertEquals(Material.GOLD_ORE, plugin.getRandomMaterialFromType("basic", Material.GOLD_ORE));
    }

    @Test
    void enchantsAreRegisteredAndFoundByName() {
        Enchant speed = new Enchant("Speed", false) {
            @Override
            public void onPlayerMine(final PlayerMineBreakEvent event) {
            }

            @Override
            public void onUpgrade(final MPlayer upgrader, final MPickaxe pickaxe) {
            }
        };
        plugin.registerEnchant(speed);
        assertEquals(speed, plugin.getEnchantByName("speed"));
        plugin.unregisterEnchant(speed);
        assertTrue(plugin.getEnchants().isEmpty());
    }

    @Test
    void playersAreWrappedOnceAndToldWithThePrefix() {
        assertNull(plugin.createMPlayer(player));
        assertEquals(player, plugin.getMPlayer("steve").getPlayer());
        mPlayer.sendPrefixMessages("&ahi");
        assertEquals(Arrays.asList("\u00a76[MiningEconomy] \u00a77\u00a7ahi"), player.getReceivedMessages());
        assertNull(plugin.createMPlayer(UUID.randomUUID(), "Alex").getPlayer());
    }

    @Test
    void economyFiresCoinEventsAndCancelledOnesChangeNothing() {
        Economy economy = plugin.getPlayerEconomy(player.getUniqueId());
        Economy other = plugin.createMPlayer(UUID.randomUUID(), "Alex").getPlayerEconomy();
        economy.addBalance(10);
        economy.removeBalance(3);
        assertFalse(economy.payBalance(other, 8));
        assertTrue(economy.payBalance(other, 5));
        assertEquals(-3, events.get(1).getAmount());
        assertEquals(player, events.get(2).getGiver());
        assertEquals(5, events.get(2).getAfterBalance());
        cancel = true;
        economy.setBalance(50);
        assertFalse(economy.payBalance(other, 1));
        assertEquals(2, economy.getBalance());
        assertEquals(5, other.getBalance());
    }

    @Test
    void minesAndPlayersSurviveARestart() throws Exception {
        assertTrue(mPlayer.getPlayerEconomy().createWallet());
        assertFalse(mPlayer.getPlayerEconomy().createWallet());
        mPlayer.getPlayerEconomy().setBalance(7);
        mPlayer.incrementMinesBroken();
        server.getPluginManager().disablePlugin(plugin);
        enable();
        assertEquals(2, plugin.getMines().size());
        assertTrue(plugin.getPlayerEconomy(player.getUniqueId()).hasWallet());
        assertEquals(7, plugin.getMPlayer(player).getBalance());
        assertEquals(1, plugin.getMPlayer(player).getMinesBroken());
    }

    @Test
    void captchaStartsOnTheConfiguredCountAndOnlyOnce() {
        plugin.getConfig().set("captcha.mines-broken", 2);
        plugin.getConfig().set("captcha.chance", 1);
        mPlayer.setMinesBroken(1);
        assertFalse(plugin.doCaptcha(mPlayer));
        mPlayer.setMinesBroken(2);
        assertTrue(plugin.doCaptcha(mPlayer));
        assertFalse(plugin.doCaptcha(mPlayer));
        assertEquals(Collections.singleton(mPlayer), plugin.getMPlayers());
        assertTrue(player.getReceivedMessages().get(0).contains("/miningeconomy captcha "));
        mPlayer.stopCaptcha();
        assertTrue(plugin.getMPlayers().isEmpty());
    }
}

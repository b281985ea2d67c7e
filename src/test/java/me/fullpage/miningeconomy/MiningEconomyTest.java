/*
 * Tests the plugin through Example's server. JUnit builds a new instance for each test, so each
 * test starts with a freshly enabled plugin, a 30-second regeneration time and this class
 * registered as a listener. The CoinEvent handler cancels every coin event while cancel is true,
 * which lets a test check that a cancelled change leaves the balance alone.
 */
package me.fullpage.miningeconomy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import me.fullpage.miningeconomy.api.events.CoinEvent;
import me.fullpage.miningeconomy.api.interfaces.*;

import org.bukkit.Material;
import org.bukkit.event.*;
import org.junit.jupiter.api.*;

public class MiningEconomyTest extends Example implements Listener {
    boolean cancel;

    @EventHandler
    public void on(final CoinEvent event) { event.setCancelled(cancel); }

    @BeforeEach
    void enable() throws Exception {
        enable(30);
        server.getPluginManager().registerEvents(this, plugin);
    }

    @Test
    void minesRegenerateThroughTheNmsHandler() throws Exception {
        // The period is fixed at enable, so the plugin is disabled and enabled again with one
        // second.
        server.getPluginManager().disablePlugin(plugin);
        enable(1);
        // A chance of 0 rules out coins, so the refilled block must come from the basic list.
        plugin.getConfig().set("coins.chance", 0);
        Thread.sleep(1500);
        MBlock mBlock = plugin.getMBlockAt(block.getLocation());
        assertTrue(mBlock.getMaterialList().contains(block.getType()));
        // Regeneration-time 1 times 1000 ms.
        assertEquals(1000, mBlock.getNextResetTimeMillis() - mBlock.getLastResetTimeMillis());
    }

    @Test
    void cancelledCoinEventsChangeNoBalance() {
        Economy economy = plugin.createMPlayer(player).getPlayerEconomy();
        economy.addBalance(10);
        economy.removeBalance(3);
        cancel = true;
        economy.setBalance(50);
        // 10 - 3 = 7; the SET to 50 was cancelled.
        assertEquals(7, economy.getBalance());
    }

    @Test
    void minedBlocksGiveDropsOrCoinsAndRunTheEnchants() {
        plugin.registerEnchant(new FortuneEnchant());
        block.setType(Material.STONE, false);
        breakBlock();
        // The name lookup ignores case. Switching the enchant off keeps the second break from
        // adding a second Fortune point.
        plugin.getEnchantByName("fortune").setRun(false);
        // The assertions below rely on emerald ore being the configured coin material worth 10, so
        // it gives coins and no item.
        block.setType(Material.EMERALD_ORE, false);
        breakBlock();
        assertEquals(Material.AIR, block.getType());
        assertEquals("[ItemStack{DIAMOND_PICKAXE}, ItemStack{STONE}]", Arrays.toString(player.getInventory().getContents()));
        assertEquals(Arrays.asList("Fortune: 1"), plugin.getMPickaxe(pickaxe).getPickaxeLore());
        assertEquals(10, plugin.getMPlayer(player).getBalance());
    }

    @Test
    void captchaPausesMiningUntilStopped() {
        MPlayer mPlayer = plugin.createMPlayer(player);
        mPlayer.doCaptcha();
        // During the captcha the break is cancelled and not counted.
        assertTrue(breakBlock());
        mPlayer.stopCaptcha();
        breakBlock();
        // Only the break after stopCaptcha counts.
        assertEquals(1, mPlayer.getMinesBroken());
    }
}

package me.fullpage.miningeconomy;

import me.fullpage.miningeconomy.api.MiningEconomy;
import me.fullpage.miningeconomy.api.interfaces.MBlock;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class Example {

    public static void main(final String[] args) throws Exception {
        Server server = new CraftServer();
        Block block = server.createWorld("world").getBlockAt(0, 64, 0);
        block.setType(Material.STONE, false);
        MiningEconomyPlugin plugin = (MiningEconomyPlugin) server.getPluginManager().loadPlugin();
        plugin.getConfig().set("regeneration-time", 1);
        server.getPluginManager().enablePlugin(plugin);
        MiningEconomy miningEconomy = plugin;
        miningEconomy.setMine(block.getLocation(), "basic");
        Thread.sleep(1500);
        MBlock mine = miningEconomy.getMBlockAt(block.getLocation());
        System.out.println("Mine block: " + block.getType() + ", last reset " + mine.getLastResetTimeMillis()
                + ", next reset " + mine.getNextResetTimeMillis());
        server.getPluginManager().disablePlugin(plugin);
    }
}

/*
 * Carries out block changes and action-bar messages for the v1_12_R1 server, using the public
 * Bukkit block calls and BungeeCord chat components. The plugin loads it by class name and needs
 * the constructor taking MiningEconomy.
 */
package me.fullpage.miningeconomy.nms;

import me.fullpage.miningeconomy.api.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class NMSHandler_v1_12_R1 implements NMSHandler {

    private final MiningEconomy plugin;

    public NMSHandler_v1_12_R1(final MiningEconomy plugin) { this.plugin = plugin; }

    @Override
    public void setBlock(World world, int x, int y, int z, Material material, boolean update) {
        // update is passed on as Bukkit's applyPhysics flag.
        world.getBlockAt(x, y, z).setType(material, update);
    }

    @Override
    public void setBlockInNativeChunk(World world, int x, int y, int z, int id, byte data, boolean update) {
        world.getBlockAt(x, y, z).setTypeIdAndData(id, data, update);
    }

    @Override
    public void sendActionBar(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }

    @Override
    public MiningEconomy getPlugin() { return plugin; }
}

/*
 * Runs the plugin. Mines are kept under a "world,x,y,z" key, player records by UUID, along with
 * the registered enchants and the set of players paused for a captcha. On enable it loads the NMS
 * handler that matches the server package, then starts a repeating task. That task refills each
 * mine in a loaded world with a random material of its type, sometimes the coin material. A break
 * on a mine block by a player outside editor mode is cancelled. The plugin then fires
 * PlayerMineBreakEvent, runs the enabled enchants, pays coins or gives drops, clears the block,
 * counts the break and may start a captcha.
 */
package me.fullpage.miningeconomy;

import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;

import me.fullpage.miningeconomy.api.*;
import me.fullpage.miningeconomy.api.events.*;
import me.fullpage.miningeconomy.api.interfaces.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class MiningEconomyPlugin extends JavaPlugin implements MiningEconomy, Listener {

    /**
     * Key format "world,1,2,3"; setMine and getMLocation must build the same string, or lookups
     * miss.
     */
    private final Map<String, Mine> mines = new ConcurrentHashMap<>();
    private final Map<UUID, MinePlayer> players = new ConcurrentHashMap<>();
    private final List<Enchant> enchants = new CopyOnWriteArrayList<>();
    /**
     * Handed out by getMPlayers and changed by MinePlayer.doCaptcha and stopCaptcha; a player in
     * this set cannot mine.
     */
    private final HashSet<MPlayer> captchaPlayers = new HashSet<>();
    private NMSHandler nmsHandler;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // The handler must exist before the timer starts, because regeneration changes blocks
        // through it. No matching handler class stops enabling with IllegalStateException.
        if (!enableNMSHandler()) {
            throw new IllegalStateException("No NMS handler for " + getNMSVersion());
        }
        getServer().getPluginManager().registerEvents(this, this);
        // Regeneration time is in seconds, and a second is 20 ticks, so 30 gives a 600-tick
        // period. The period is read once here, and the first refill comes only after one full
        // period.
        long period = getRegenerationTime() * 20L;
        getServer().getScheduler().runTaskTimer(this, this::regenerate, period, period);
    }

    /**
     * Read from config on every call; Material.valueOf throws IllegalArgumentException for a name
     * that is not a Material constant.
     */
    private Material getCoinMaterial() { return Material.valueOf(getConfig().getString("coins.material")); }

    private void regenerate() {
        for (Mine mine : mines.values()) {
            // Mines in worlds that are not loaded are skipped and keep their old reset times.
            if (mine.getBukkitWorld() != null) {
                // Passing the coin material lets each refill roll the coin chance. Break handling
                // compares against the same configured material.
                mine.setType(getRandomMaterialFromType(mine.getMineType(), getCoinMaterial()));
                // The last reset must be set first, because the next reset is computed from it.
                mine.updateLastResetTimeMillis();
                mine.updateNextResetTimeMillis();
            }
        }
    }

    @EventHandler
    public void onBlockBreak(final BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        // Breaks on blocks that are not registered mines pass through untouched.
        Mine mine = getMLocation(block.getLocation());
        if (mine == null) {
            return;
        }
        // createMPlayer returns null when a record already exists, so the record is read from the
        // map instead of from this call.
        createMPlayer(player);
        MinePlayer mPlayer = players.get(player.getUniqueId());
        // In editor mode the break is left to the server as a normal break: no cancel, no events,
        // no count.
        if (mPlayer.inEditorMode()) {
            return;
        }
        // The break is cancelled so the server neither removes the block nor drops items; the rest
        // of this method does both in its own way.
        event.setCancelled(true);
        // While paused for a captcha, the player only gets the message, and the block stays as it
        // is.
        if (captchaPlayers.contains(mPlayer)) {
            mPlayer.sendPrefixMessages(MinePlayer.CAPTCHA_MESSAGE);
            return;
        }
        // Read before the block is cleared below; the default drop is one item of this material.
        Material material = block.getType();
        PlayerMineBreakEvent mineBreak = new PlayerMineBreakEvent(mPlayer, block.getLocation(), block, material,
                new ItemStack(material), mine.getMineType(), getMPickaxe(player.getInventory().getItemInMainHand()));
        getServer().getPluginManager().callEvent(mineBreak);
        // A listener can cancel this to skip enchants, rewards, clearing and counting; the
        // BlockBreakEvent stays cancelled either way.
        if (mineBreak.isCancelled()) {
            return;
        }
        for (Enchant enchant : enchants) {
            // Async enchants run on a scheduler thread and may finish after this method returns.
            // Synchronous ones run in registration order, before the rewards below.
            if (enchant.isRun() && enchant.isAsync()) {
                getServer().getScheduler().runTaskAsynchronously(this, () -> enchant.onPlayerMine(mineBreak));
            } else if (enchant.isRun()) {
                enchant.onPlayerMine(mineBreak);
            }
        }
        // Coin blocks give no item. They create the wallet if needed and add coins.amount through
        // a BLOCK_BREAK CoinEvent, which a listener can cancel; any other block gives the event's
        // drops.
        if (material == getCoinMaterial()) {
            mPlayer.createWallet();
            mPlayer.change(CoinEvent.Types.BLOCK_BREAK, getConfig().getInt("coins.amount"));
        } else {
            player.getInventory().addItem(mineBreak.getDrops());
        }
        // Cleared to air through the NMS handler; the next regeneration refills it.
        mine.setType(Material.AIR);
        mPlayer.incrementMinesBroken();
        // The count is raised first, so the break that reaches a multiple of captcha.mines-broken
        // is the one that can trigger the captcha.
        doCaptcha(mPlayer);
    }

    List<Material> getMaterials(final String mineType) {
        // Every name under mine-types.<type> must be a Material constant, or valueOf throws
        // IllegalArgumentException.
        return getConfig().getStringList("mine-types." + mineType).stream().map(Material::valueOf).collect(Collectors.toList());
    }

    @Override
    public boolean enableNMSHandler() {
        try {
            // The class name takes the server package suffix, so v1_12_R1 loads
            // NMSHandler_v1_12_R1, which needs a public constructor taking MiningEconomy.
            nmsHandler = (NMSHandler) Class.forName("me.fullpage.miningeconomy.nms.NMSHandler_" + getNMSVersion())
                    .getConstructor(MiningEconomy.class).newInstance(this);
            return true;
        } catch (ReflectiveOperationException exception) {
            return false;
        }
    }

    @Override
    public String getNMSVersion() {
        String name = getServer().getClass().getPackage().getName();
        // Takes the text after the last dot of the server class's package:
        // org.bukkit.craftbukkit.v1_12_R1 gives v1_12_R1. With no dot, lastIndexOf gives -1 and
        // the whole name is returned.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Override
    public NMSHandler getNMSHandler() { return nmsHandler; }

    /**
     * A new list on each call, so changing it leaves the map alone, though the Mine objects in it
     * are the live ones.
     */
    @Override
    public List<MLocation> getMines() { return new ArrayList<>(mines.values()); }

    @Override
    public List<String> getMineTypes() {
        // getKeys(false) gives only the direct children, one key per mine type.
        return new ArrayList<>(getConfig().getConfigurationSection("mine-types").getKeys(false));
    }

    @Override
    public void setMine(Location location, String mineType) {
        Mine mine = new Mine(this, location.getWorld().getName(), location.getBlockX(), location.getBlockY(),
                location.getBlockZ(), mineType);
        // A later setMine at the same block replaces the earlier mine, and the new one starts with
        // null reset times.
        mines.put(mine.getWorld() + "," + mine.getX() + "," + mine.getY() + "," + mine.getZ(), mine);
    }

    @Override
    public Mine getMLocation(int x, int y, int z, String world) {
        return mines.get(world + "," + x + "," + y + "," + z);
    }

    @Override
    public Mine getMLocation(Location location) {
        // Block coordinates floor the position, so any point inside a block finds that block's
        // mine.
        return getMLocation(location.getBlockX(), location.getBlockY(), location.getBlockZ(), location.getWorld().getName());
    }

    @Override
    public MBlock getMBlockAt(int x, int y, int z, String world) { return getMLocation(x, y, z, world); }

    @Override
    public MBlock getMBlockAt(Location location) { return getMLocation(location); }

    @Override
    public Economy getPlayerEconomy(UUID playerUUID) { return players.get(playerUUID); }

    @Override
    public MPlayer getMPlayer(String playerName) {
        // A linear, case-insensitive search. If two records match, whichever the map yields first
        // wins, and ConcurrentHashMap defines no order.
        return players.values().stream().filter(mPlayer -> mPlayer.getName().equalsIgnoreCase(playerName))
                .findFirst().orElse(null);
    }

    @Override
    public MPlayer getMPlayer(Player player) { return players.get(player.getUniqueId()); }

    @Override
    public MPlayer createMPlayer(Player player) {
        return createMPlayer(player.getUniqueId(), player.getName());
    }

    @Override
    public MPlayer createMPlayer(UUID playerUUID, String playerName) {
        MinePlayer mPlayer = new MinePlayer(this, playerUUID, playerName);
        // putIfAbsent keeps an existing record. The new object is returned only when none existed;
        // otherwise the result is null and the caller must look the record up.
        return players.putIfAbsent(playerUUID, mPlayer) == null ? mPlayer : null;
    }

    /**
     * The live list is returned, so changes through it decide which enchants run on the next
     * break.
     */
    @Override
    public List<Enchant> getEnchants() { return enchants; }

    @Override
    public void registerEnchant(Enchant enchant) { enchants.add(enchant); }

    @Override
    public void unregisterEnchant(Enchant enchant) { enchants.remove(enchant); }

    @Override
    public Enchant getEnchantByName(String enchantName) {
        return enchants.stream().filter(enchant -> enchant.getEnchantName().equalsIgnoreCase(enchantName))
                .findFirst().orElse(null);
    }

    @Override
    public HashSet<MPlayer> getMPlayers() { return captchaPlayers; }

    @Override
    public int getRegenerationTime() { return getConfig().getInt("regeneration-time"); }

    @Override
    public Material getRandomMaterialFromType(String mineType, Material coinMaterial) {
        // The coin roll comes first: with coins.chance 0.25, about a quarter of refills become
        // coins. A null coin material skips the roll.
        if (coinMaterial != null && ThreadLocalRandom.current().nextDouble() < getConfig().getDouble("coins.chance")) {
            return coinMaterial;
        }
        List<Material> materials = getMaterials(mineType);
        // A uniform pick; an empty material list makes nextInt(0) throw IllegalArgumentException.
        return materials.get(ThreadLocalRandom.current().nextInt(materials.size()));
    }

    /**
     * Parses a new MinePickaxe on each call. For an item without stat lore, isMPickaxe is false
     * and every getter gives -1.
     */
    @Override
    public MPickaxe getMPickaxe(ItemStack itemStack) { return new MinePickaxe(itemStack); }

    @Override
    public boolean doCaptcha(MPlayer mPlayer) {
        int minesBroken = getConfig().getInt("captcha.mines-broken");
        // The captcha fires only on every N-th break, where N is captcha.mines-broken, and then
        // only with probability captcha.chance. Testing N > 0 first disables the check for N <= 0
        // and avoids a modulo by zero. With N 50, breaks 50, 100 and 150 roll. mPlayer.doCaptcha
        // runs last, so a player is added only when both checks pass.
        return minesBroken > 0 && mPlayer.getMinesBroken() % minesBroken == 0
                && ThreadLocalRandom.current().nextDouble() < getConfig().getDouble("captcha.chance") && mPlayer.doCaptcha();
    }
}

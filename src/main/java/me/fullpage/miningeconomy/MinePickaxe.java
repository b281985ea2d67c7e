/*
 * Reads and writes pickaxe stats kept as lore lines of the form "Name: number". The constructor
 * parses the item's lore once into an insertion-ordered map. Setters change only that map, and
 * updateLore writes the map back as the item's lore, so changes stay invisible on the item until
 * updateLore runs. Getters return -1 for a stat that is absent.
 */
package me.fullpage.miningeconomy;

import java.util.*;
import java.util.stream.Collectors;

import me.fullpage.miningeconomy.api.interfaces.MPickaxe;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MinePickaxe implements MPickaxe {

    private final ItemStack itemStack;
    /**
     * Insertion order follows the lore, so rewritten lore keeps the parsed lines in their old
     * order and appends stats that are new.
     */
    private final Map<String, Integer> stats = new LinkedHashMap<>();

    public MinePickaxe(final ItemStack itemStack) {
        this.itemStack = itemStack;
        ItemMeta itemMeta = itemStack.getItemMeta();
        // An item with no lore leaves the map empty, and isMPickaxe is then false.
        if (itemMeta.hasLore()) {
            for (String line : itemMeta.getLore()) {
                String[] stat = line.split(": ");
                // The split must give exactly two parts, and the value must be at most nine digits
                // with an optional minus, so Integer.valueOf cannot overflow. "Fortune: 3" gives
                // Fortune=3, while "Fortune: 3: x" or a ten-digit value is skipped. For a repeated
                // name, the later line wins.
                if (stat.length == 2 && stat[1].matches("-?\\d{1,9}")) {
                    stats.put(stat[0], Integer.valueOf(stat[1]));
                }
            }
        }
    }

    @Override
    public boolean isMPickaxe() { return !stats.isEmpty(); }

    @Override
    public ItemStack getItemStack() { return itemStack; }

    @Override
    public void updateLore() {
        ItemMeta itemMeta = itemStack.getItemMeta();
        // The new lore holds only the map's entries, so any lore line that did not parse as a stat
        // is dropped here.
        itemMeta.setLore(getPickaxeLore());
        // Spigot's getItemMeta returns a copy, so the edited meta must be set back for the lore to
        // reach the stack.
        itemStack.setItemMeta(itemMeta);
    }

    @Override
    public List<String> getPickaxeLore() {
        return stats.entrySet().stream().map(stat -> stat.getKey() + ": " + stat.getValue()).collect(Collectors.toList());
    }

    @Override
    public int getEfficiency() { return getCustom("Efficiency"); }

    @Override
    public void setEfficiency(int efficiency) { setCustom("Efficiency", efficiency); }

    @Override
    public int getFortune() { return getCustom("Fortune"); }

    @Override
    public void setFortune(int fortune) { setCustom("Fortune", fortune); }

    @Override
    public int getHaste() { return getCustom("Haste"); }

    @Override
    public void setHaste(int haste) { setCustom("Haste", haste); }

    @Override
    public int getExperience() { return getCustom("Experience"); }

    @Override
    public void setExperience(int experience) { setCustom("Experience", experience); }

    @Override
    public int getSpawners() { return getCustom("Spawners"); }

    @Override
    public void setSpawners(int spawners) { setCustom("Spawners", spawners); }

    @Override
    public int getCrates() { return getCustom("Crates"); }

    @Override
    public void setCrates(int crates) { setCustom("Crates", crates); }

    @Override
    public int getCoins() { return getCustom("Coins"); }

    @Override
    public void setCoins(int coins) { setCustom("Coins", coins); }

    @Override
    public int getSeller() { return getCustom("Seller"); }

    @Override
    public void setSeller(int seller) { setCustom("Seller", seller); }

    @Override
    public int getSmelter() { return getCustom("Smelter"); }

    @Override
    public void setSmelter(int smelter) { setCustom("Smelter", smelter); }

    @Override
    public void setCustom(String id, int value) { stats.put(id, value); }

    /**
     * -1 marks a missing stat, which is why FortuneEnchant clamps with Math.max(0, ...) before
     * adding.
     */
    @Override
    public int getCustom(String id) { return stats.getOrDefault(id, -1); }

    /**
     * Goes straight to the item stack and bypasses the stats map and the lore.
     */
    @Override
    public void setEnchant(Enchantment enchantment, int level) { itemStack.addUnsafeEnchantment(enchantment, level); }
}

// Spigot stand-in.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private List<String> lore;

    public ItemStack(final Material type) { this.type = type; }

    public Material getType() { return type; }

    public ItemMeta getItemMeta() {
        ItemMeta itemMeta = new ItemMeta();
        itemMeta.setLore(lore);
        return itemMeta;
    }

    public boolean setItemMeta(final ItemMeta itemMeta) {
        lore = itemMeta.getLore();
        return true;
    }

    /**
     * Does nothing here, while Spigot adds the enchantment at any level.
     */
    public void addUnsafeEnchantment(final Enchantment enchantment, final int level) {
    }

    @Override
    public String toString() { return "ItemStack{" + type + "}"; }
}

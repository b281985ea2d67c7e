// Spigot stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta itemMeta = new ItemMeta();

    public ItemStack(final Material type) { this.type = type; }

    public Material getType() { return type; }

    public ItemMeta getItemMeta() { return itemMeta; }

    public boolean setItemMeta(final ItemMeta itemMeta) {
        this.itemMeta = itemMeta;
        return true;
    }

    public void addUnsafeEnchantment(final Enchantment enchantment, final int level) {
    }

    @Override
    public String toString() { return "ItemStack{" + type + "}"; }
}

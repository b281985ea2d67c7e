// Spigot stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    private List<String> lore;

    /**
     * An empty list still counts as lore here, unlike Bukkit.
     */
    public boolean hasLore() { return lore != null; }

    public List<String> getLore() { return lore; }

    public void setLore(final List<String> lore) { this.lore = lore; }
}

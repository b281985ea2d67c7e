// Spigot stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class PlayerInventory {
    private final List<ItemStack> contents = new ArrayList<>();

    public ItemStack getItemInMainHand() { return contents.isEmpty() ? new ItemStack(Material.AIR) : contents.get(0); }

    /**
     * Appends without merging or any size limit, unlike Spigot.
     */
    public void addItem(final ItemStack... items) { contents.addAll(Arrays.asList(items)); }

    public ItemStack[] getContents() { return contents.toArray(new ItemStack[0]); }
}

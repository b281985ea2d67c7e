// Stand-in for Spigot 1.12.2.
package org.bukkit.inventory;

public class ItemStack {
}

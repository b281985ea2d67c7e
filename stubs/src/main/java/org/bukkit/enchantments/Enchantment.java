// Stand-in for Spigot 1.12.2.
package org.bukkit.enchantments;

public class Enchantment {
}

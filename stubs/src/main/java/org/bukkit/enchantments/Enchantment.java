// Spigot stand-in.
package org.bukkit.enchantments;

public class Enchantment {
}

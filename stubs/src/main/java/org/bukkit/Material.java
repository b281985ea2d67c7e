// Stand-in for Spigot 1.12.2.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), DIAMOND_ORE(56), EMERALD_ORE(129);

    private final int id;

    Material(final int id) { this.id = id; }

    public static Material getMaterial(final int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}

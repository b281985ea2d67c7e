// Spigot stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only eight materials, unlike Spigot's full set.
     */
    AIR(0), STONE(1), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), DIAMOND_ORE(56), EMERALD_ORE(129), DIAMOND_PICKAXE(278);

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

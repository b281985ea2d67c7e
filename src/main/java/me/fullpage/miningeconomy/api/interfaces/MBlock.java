/*
 * Describes one mine type: the materials it can yield, a random pick among them, and timestamps
 * for its last and next reset.
 */
package me.fullpage.miningeconomy.api.interfaces;

import java.util.List;

import org.bukkit.Material;

public interface MBlock {

    /**
     * ex. basic, 200
     */
    String getMineType();

    /**
     * Returns the throughputs
     */
    List<Material> getMaterialList();

    /**
     * Returns a random material
     */
    Material getRandomMaterial();

    /**
     * The reset times are boxed Longs in milliseconds, so a caller may get null back.
     */
    Long getLastResetTimeMillis();

    Long getNextResetTimeMillis();

    void updateLastResetTimeMillis();

    void updateNextResetTimeMillis();

}

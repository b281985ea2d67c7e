/*
 * Declares region lookups and build-permission checks at a location, plus whether either one is
 * supported.
 */
package me.fullpage.miningeconomy.api.interfaces;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface WorldGuardProvider {

    boolean isSupported();

    List<String> getRegionsAt(Location location);

    boolean canBuildAt(Player player, Location location);

}

// Stand-in for Spigot 1.12.2.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}

// Spigot stand-in.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(final String name) { this.name = name; }

    public UUID getUniqueId() { return uniqueId; }

    public String getName() { return name; }

    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(final String message) { System.out.println(name + ": " + message); }

    public Spigot spigot() { return new Spigot(); }

    public class Spigot {
        /**
         * Ignores the message type and prints plain text, where Spigot shows ACTION_BAR text above
         * the hotbar.
         */
        public void sendMessage(final ChatMessageType type, final BaseComponent... components) {
            Player.this.sendMessage(BaseComponent.toPlainText(components));
        }
    }
}

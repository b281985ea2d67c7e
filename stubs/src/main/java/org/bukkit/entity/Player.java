// Stand-in for Spigot 1.12.2.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final List<String> receivedMessages = new ArrayList<>();

    public Player(final String name) { this.name = name; }

    public UUID getUniqueId() { return uniqueId; }

    public String getName() { return name; }

    @Override
    public void sendMessage(final String message) { receivedMessages.add(message); }

    public List<String> getReceivedMessages() { return receivedMessages; }

    public Spigot spigot() { return new Spigot(); }

    public class Spigot {
        public void sendMessage(final ChatMessageType type, final BaseComponent... components) {
            receivedMessages.add(BaseComponent.toPlainText(components));
        }
    }
}

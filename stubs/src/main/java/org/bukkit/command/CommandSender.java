/* Stand-in for Bukkit 1.12's CommandSender: whoever runs a command, a player or the console. Not Bukkit's code. */
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}

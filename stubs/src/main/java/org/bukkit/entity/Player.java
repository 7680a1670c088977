/* Stand-in for Bukkit 1.12's Player: an online player whose screen is lines on the server's output, prefixed by the name. Not Bukkit's code. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();
    private Inventory openInventory;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    /** Permission nodes are not case sensitive, as on a Bukkit server. */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase());
    }

    public void addPermission(String permission) {
        permissions.add(permission.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + message);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        out.println(name + " opened " + inventory.getName() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                out.println(name + ":   slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }
}

/* Stand-in for Bukkit 1.12's Listener: a class whose @EventHandler methods get events. Not Bukkit's code. */
package org.bukkit.event;

public interface Listener {
}

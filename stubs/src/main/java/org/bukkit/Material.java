/* Stand-in for Bukkit 1.12's Material: the item types CommandBuy uses. Not Bukkit's code. */
package org.bukkit;

public enum Material {
    STAINED_GLASS_PANE, EMERALD_BLOCK
}

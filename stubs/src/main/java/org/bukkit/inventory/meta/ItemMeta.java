/* Stand-in for Bukkit 1.12's ItemMeta: an item's display name. Not Bukkit's code. */
package org.bukkit.inventory.meta;

public class ItemMeta {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}

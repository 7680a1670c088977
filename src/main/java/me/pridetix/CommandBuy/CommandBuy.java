/*
 * Sells permission nodes to players through a 54-slot chest menu paid for with the Vault economy.
 * Enabling registers this class as its own event listener, writes the default config and looks up
 * the Economy provider, and it disables the plugin if no provider is found. The CommandBuy or CB
 * command fills one shared inventory with a glass-pane border and fourteen emerald blocks named
 * from the config, then opens it for the player. Fifteen click handlers all watch that same
 * inventory. One cancels clicks on border panes. Each of the others rebuilds its own emerald
 * block, compares it with the clicked item, charges the configured cost and, on success, runs a
 * console command naming the matching permission.
 */
package me.pridetix.CommandBuy;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin entry point and the listener. Config values are read on every command
 * and click, so the keys CommandN, CostN, MessageN and CommandPermN, for N from 1 to 14, are what
 * tie each menu item to its handler.
 */
public class CommandBuy extends JavaPlugin implements Listener {

    /**
     * Set only by setupEconomy. The click handlers call withdrawPlayer on it, so they rely on
     * onEnable having finished with a provider found.
     */
    public static Economy econ = null;
    /**
     * A single inventory instance is shared by every player: onCommand refills and opens it, and
     * each click handler uses equals against this field to decide whether a click belongs to the
     * menu. Its title is the colour-translated GUIName value, fixed when the plugin object is
     * constructed, and 54 slots give six rows of nine.
     */
    Inventory inv = Bukkit.createInventory(null, 54, colorize(getConfig().getString("GUIName")));

    /**
     * Listeners are registered before the economy check, so a failed setup disables the plugin
     * right afterwards. saveDefaultConfig writes the bundled config only when no config file
     * exists yet.
     */
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        saveDefaultConfig();

        // A false result covers two cases: Vault is missing, or Vault is present but no economy
        // provider is registered. In either case the plugin turns itself off and logs its own name
        // from the plugin description.
        if (!setupEconomy()) {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
    }
 
    /**
     * Returns true only when Vault is loaded, an Economy service is registered and its provider is
     * non-null, and it stores that provider in econ as it goes.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        // The services manager returns the registration for the Economy class, or null when no
        // plugin has registered one.
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	/**
	 * Turns ampersand colour codes in config text into Minecraft colour codes, so "&aBuy" becomes
	 * a green "Buy". Every player-facing config string goes through this, including the item names
	 * used for matching, which keeps menu items and handler templates identical.
	 */
	private String colorize(String input) {
		return ChatColor.translateAlternateColorCodes('&', input);
	}
	
	/**
	 * Always returns true, so Bukkit never prints a usage message, even for console senders or
	 * players without access, who simply get no response.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The label is the alias the sender typed, so CommandBuy and CB are both accepted in any
		// letter case. Non-player senders fall straight through to return true.
		if ((label.equalsIgnoreCase("CommandBuy") || label.equalsIgnoreCase("CB")) && (sender instanceof Player)) {
			Player p = (Player) sender;
                        // Players lacking CommandBuy.Access get neither a menu nor a message.
                        if(p.hasPermission("CommandBuy.Access")){
			//Borders
		                                          ItemStack G = new ItemStack(Material.STAINED_GLASS_PANE, 1);
                                          // One pane stack is created and placed in every border
                                          // slot. The Border click handler later rebuilds an equal
                                          // stack to recognise these panes.
                                          ItemMeta gm = G.getItemMeta();
                                          gm.setDisplayName(colorize(getConfig().getString("BorderName")));
                                          G.setItemMeta(gm);
		//First Row
                                          ItemStack G1 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS1 = G1.getItemMeta();
                                          // The colour-translated Command1 text is both the label
                                          // the player sees and the key Click1 matches on. If two
                                          // entries had the same Command text, they would build
                                          // equal items, and one click would fire both handlers,
                                          // each with its own permission and cost.
                                          GS1.setDisplayName(colorize(getConfig().getString("Command1")));
                                          G1.setItemMeta(GS1);
		                    ItemStack G2 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS2 = G2.getItemMeta();
                                          GS2.setDisplayName(colorize(getConfig().getString("Command2")));
                                          G2.setItemMeta(GS2);
		                    ItemStack G3 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS3 = G3.getItemMeta();
                                          GS3.setDisplayName(colorize(getConfig().getString("Command3")));
                                          G3.setItemMeta(GS3);
		                    ItemStack G4 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS4 = G4.getItemMeta();
                                          GS4.setDisplayName(colorize(getConfig().getString("Command4")));
                                          G4.setItemMeta(GS4);
		//Second Row
		                    ItemStack G5 = new ItemStack(Material.EMERALD_BLOCK);
                                          // Each emerald block has amount one and only a display
                                          // name set, which keeps it equal to the fresh stack its
                                          // handler builds.
                                          ItemMeta GS5 = G5.getItemMeta();
                                          GS5.setDisplayName(colorize(getConfig().getString("Command5")));
                                          G5.setItemMeta(GS5);
		                    ItemStack G6 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS6 = G6.getItemMeta();
                                          GS6.setDisplayName(colorize(getConfig().getString("Command6")));
                                          G6.setItemMeta(GS6);
		                    ItemStack G7 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS7 = G7.getItemMeta();
                                          GS7.setDisplayName(colorize(getConfig().getString("Command7")));
                                          G7.setItemMeta(GS7);
		//Third Row
                                          ItemStack G8 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS8 = G8.getItemMeta();
                                          GS8.setDisplayName(colorize(getConfig().getString("Command8")));
                                          G8.setItemMeta(GS8);
		                    ItemStack G9 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS9 = G9.getItemMeta();
                                          GS9.setDisplayName(colorize(getConfig().getString("Command9")));
                                          G9.setItemMeta(GS9);
		                    ItemStack G10 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS10 = G10.getItemMeta();
                                          GS10.setDisplayName(colorize(getConfig().getString("Command10")));
                                          G10.setItemMeta(GS10);
		                    ItemStack G11 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS11 = G11.getItemMeta();
                                          GS11.setDisplayName(colorize(getConfig().getString("Command11")));
                                          G11.setItemMeta(GS11);
		//Fourth Row
                                          ItemStack G12 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS12 = G12.getItemMeta();
                                          GS12.setDisplayName(colorize(getConfig().getString("Command12")));
                                          G12.setItemMeta(GS12);
		                    ItemStack G13 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS13 = G13.getItemMeta();
                                          GS13.setDisplayName(colorize(getConfig().getString("Command13")));
                                          G13.setItemMeta(GS13);
		                    ItemStack G14 = new ItemStack(Material.EMERALD_BLOCK);
                                          ItemMeta GS14 = G14.getItemMeta();
                                          GS14.setDisplayName(colorize(getConfig().getString("Command14")));
                                          G14.setItemMeta(GS14);
                
		//Border edges
		inv.setItem(0,G);
		// Top row: slots 0 to 8, plus slot 9, which starts the left edge of the second row.
		inv.setItem(1, G);
		inv.setItem(2, G);
		inv.setItem(3, G);
		inv.setItem(4, G);
		inv.setItem(5, G);
		inv.setItem(6, G);
		inv.setItem(7, G);
		inv.setItem(8, G);
		inv.setItem(9, G);
		// Side edges come in pairs, slot 9r+8 closing row r and slot 9(r+1) opening the next. So
		// 17 and 18 join rows 1 and 2, then come 26/27 and 35/36, and 44 closes row 4.
		inv.setItem(17, G);
		inv.setItem(18, G);
		inv.setItem(26, G);
		inv.setItem(27, G);
		inv.setItem(35, G);
		inv.setItem(36, G);
		inv.setItem(44, G);
		// Bottom row: slots 45 to 53 fill row 5 completely.
		inv.setItem(45, G);
		inv.setItem(46, G);
		inv.setItem(47, G);
		inv.setItem(48, G);
		inv.setItem(49, G);
		inv.setItem(50, G);
		inv.setItem(51, G);
		inv.setItem(52, G);
		inv.setItem(53, G);
		//First Row
		inv.setItem(10, G1);
		// Emerald blocks sit on alternating inner columns. Row 1 uses slots 10, 12, 14 and 16,
		// which are columns 1, 3, 5 and 7, leaving 11, 13 and 15 empty.
		inv.setItem(12, G2);
		inv.setItem(14, G3);
		inv.setItem(16, G4);
		//Second Row
		inv.setItem(20, G5);
		// Row 2 is offset: slot 20 is 2*9+2, so its three blocks take columns 2, 4 and 6.
		inv.setItem(22, G6);
		inv.setItem(24, G7);
		//Third Row
		inv.setItem(28, G8);
		// Rows 3 and 4 repeat the pattern. Slots 28 to 34 use columns 1, 3, 5 and 7, and slots 38
		// to 42 use columns 2, 4 and 6.
		inv.setItem(30, G9);
		inv.setItem(32, G10);
		inv.setItem(34, G11);
		//Four Row
		inv.setItem(38, G12);
		inv.setItem(40, G13);
		inv.setItem(42, G14);
		// Because the inventory object is shared, every open refills it and all viewers see one
		// set of items. It is opened only after every slot has been placed.
		p.openInventory(inv);
	}
        }
                  return true;
        }
        
        
        //*********Border Edges*********\\
        
        @EventHandler
        public void Click(InventoryClickEvent e) {
		// Border handler: clicks in any other inventory are ignored here.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		// Rebuilds the same pane as onCommand, reading BorderName now, so the comparison uses the
		// current config value.
		ItemStack G = new ItemStack(Material.STAINED_GLASS_PANE, 1);
                ItemMeta gm = G.getItemMeta();
                gm.setDisplayName(colorize(getConfig().getString("BorderName")));
                G.setItemMeta(gm);
		// A null current item, or any item that is not the pane, leaves the event to the other
		// handlers untouched.
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G)) {
			return;
		}
                // Cancelling stops the pane from being taken or moved, which keeps the border
                // intact.
                e.setCancelled(true);
	
	}
       
    
    //*********Emerald #1*********\\
    
        @EventHandler
	public void Click1(InventoryClickEvent e) {
		// Purchase handler for entry 1. Like the other thirteen, it receives every click on the
		// menu and has to filter down to its own item.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		// The clicker is cast to Player; the withdrawal and the console command below both use
		// that player's name.
		Player p = (Player) e.getWhoClicked();
		// A player who already holds CommandPerm1 returns here before any matching. They are not
		// charged again, and this handler leaves their click uncancelled.
		if(p.hasPermission(getConfig().getString("CommandPerm1"))) {
                return;
            }
            // The template is built exactly as in onCommand, from the Command1 text now in the
            // config.
            ItemStack G1 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS1 = G1.getItemMeta();
            GS1.setDisplayName(colorize(getConfig().getString("Command1")));
            G1.setItemMeta(GS1);
		// Stops unless the clicked slot holds an equal stack; clicking entry 2's emerald, for
		// example, returns here.
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G1)) {
			return;
		}
                // Cancels so the emerald stays in the menu instead of moving to the cursor.
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G1)) {
                    return;
                }
                // Charges Cost1, read as an int (0 when the key is absent), against the player's
                // name. For example, a Cost1 of 500 against a balance of 800 leaves 300, while
                // against a balance of 300 a provider that rejects overdrafts reports failure.
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost1"));
                // Only a successful transaction leads to the message and the console command.
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message1")));
                    // The console runs manuaddp with the player's name and the CommandPerm1 node,
                    // for example "manuaddp <name> fly.use". If that command gives the node, later
                    // clicks stop at the ownership check above.
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm1"));
                }
                    else { 
                    // Every failed transaction, whatever the provider's reason, shows the fixed
                    // not-enough-money text, and nothing is granted.
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
	public void Click2(InventoryClickEvent e) {
		// Entry 2 follows the same steps with Command2, CommandPerm2, Cost2 and Message2; its
		// emerald sits in slot 12.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm2"))) {
                return;
            }
            ItemStack G2 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS2 = G2.getItemMeta();
            GS2.setDisplayName(colorize(getConfig().getString("Command2")));
            G2.setItemMeta(GS2);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G2)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G2)) {
                    return;
                }
                // Cost2 is charged only after both the ownership check and the item match, so
                // clicks on other entries never touch the balance here.
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost2"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message2")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm2"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
		
	}
           @EventHandler
            public void Click3(InventoryClickEvent e) {
		// Entry 3 reads the index-3 config keys and matches the emerald in slot 14.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();		
                // The ownership check runs before the template is built, so holders of
                // CommandPerm3 pass through at no cost.
                if(p.hasPermission(getConfig().getString("CommandPerm3"))) {
                return;
            }
            ItemStack G3 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS3 = G3.getItemMeta();
            GS3.setDisplayName(colorize(getConfig().getString("Command3")));
            G3.setItemMeta(GS3);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G3)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G3)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost3"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message3")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm3"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
               @EventHandler
            public void Click4(InventoryClickEvent e) {
		// Entry 4 matches the last emerald of the first row, slot 16, and is keyed on the index-4
		// values.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm4"))) {
                return;
            }
            ItemStack G4 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS4 = G4.getItemMeta();
            GS4.setDisplayName(colorize(getConfig().getString("Command4")));
            G4.setItemMeta(GS4);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G4)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G4)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost4"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message4")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm4"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
    public void Click5(InventoryClickEvent e) {
		// Entry 5 matches slot 20, the first block of the offset second row.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm5"))) {
                return;
            }
            ItemStack G5 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS5 = G5.getItemMeta();
            GS5.setDisplayName(colorize(getConfig().getString("Command5")));
            G5.setItemMeta(GS5);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G5)) {
			return;
		}
                // The cancel comes only after a match, so clicks on other slots are left for the
                // other handlers.
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G5)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost5"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message5")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm5"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                 @EventHandler
	public void Click6(InventoryClickEvent e) {
		// Entry 6 matches slot 22, in the middle of the second row.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm6"))) {
                return;
            }
            ItemStack G6 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS6 = G6.getItemMeta();
            GS6.setDisplayName(colorize(getConfig().getString("Command6")));
            G6.setItemMeta(GS6);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G6)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G6)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost6"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message6")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm6"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
            public void Click7(InventoryClickEvent e) {
		// Entry 7 matches slot 24 and uses Cost7 and Message7.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm7"))) {
                return;
            }
            ItemStack G7 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS7 = G7.getItemMeta();
            GS7.setDisplayName(colorize(getConfig().getString("Command7")));
            G7.setItemMeta(GS7);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G7)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G7)) {
                    return;
                }
                // A missing Cost7 key reads as 0, so that entry would withdraw nothing and still
                // run the grant command.
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost7"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message7")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm7"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
            public void Click8(InventoryClickEvent e) {
		// Entry 8 matches slot 28, the start of the third row.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm8"))) {
                return;
            }
            ItemStack G8 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS8 = G8.getItemMeta();
            GS8.setDisplayName(colorize(getConfig().getString("Command8")));
            G8.setItemMeta(GS8);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G8)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G8)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost8"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message8")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm8"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
            public void Click9(InventoryClickEvent e) {
		// Entry 9 matches slot 30 and grants CommandPerm9.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm9"))) {
                return;
            }
            ItemStack G9 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS9 = G9.getItemMeta();
            GS9.setDisplayName(colorize(getConfig().getString("Command9")));
            G9.setItemMeta(GS9);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G9)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G9)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost9"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message9")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm9"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
    public void Click10(InventoryClickEvent e) {
		// Entry 10 matches slot 32 and is keyed on the index-10 config values.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm10"))) {
                return;
            }
            ItemStack G10 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS10 = G10.getItemMeta();
            GS10.setDisplayName(colorize(getConfig().getString("Command10")));
            G10.setItemMeta(GS10);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G10)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G10)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost10"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message10")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm10"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                 @EventHandler
	public void Click11(InventoryClickEvent e) {
		// Entry 11 matches slot 34, the right-hand block of the third row.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm11"))) {
                return;
            }
            ItemStack G11 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS11 = G11.getItemMeta();
            GS11.setDisplayName(colorize(getConfig().getString("Command11")));
            G11.setItemMeta(GS11);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G11)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G11)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost11"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message11")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm11"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
            public void Click12(InventoryClickEvent e) {
		// Entry 12 matches slot 38, the first block of the fourth row.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm12"))) {
                return;
            }
            ItemStack G12 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS12 = G12.getItemMeta();
            GS12.setDisplayName(colorize(getConfig().getString("Command12")));
            G12.setItemMeta(GS12);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G12)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G12)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost12"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message12")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm12"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                @EventHandler
            public void Click13(InventoryClickEvent e) {
		// Entry 13 matches slot 40 and uses Command13 both for display and for matching.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                if(p.hasPermission(getConfig().getString("CommandPerm13"))) {
                return;
            }
            ItemStack G13 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS13 = G13.getItemMeta();
            GS13.setDisplayName(colorize(getConfig().getString("Command13")));
            G13.setItemMeta(GS13);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G13)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G13)) {
                    return;
                }
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost13"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message13")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm13"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!"); 
                    }
	}
                   @EventHandler
            public void Click14(InventoryClickEvent e) {
		// Entry 14 matches slot 42 but orders its steps differently from the others, as shown
		// below.
		if(!e.getInventory().equals(inv)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
                // Unlike entries 1 to 13, this handler cancels the event before any check. Every
                // click inside the menu is therefore blocked, on any slot and by owners too.
                e.setCancelled(true);
                // Owners of CommandPerm14 stop here, but their click has already been cancelled.
                if(p.hasPermission(getConfig().getString("CommandPerm14"))) {
                return;
            }
            ItemStack G14 = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta GS14 = G14.getItemMeta();
            GS14.setDisplayName(colorize(getConfig().getString("Command14")));
            G14.setItemMeta(GS14);
		if(e.getCurrentItem() == null || !e.getCurrentItem().equals(G14)) {
			return;
		}
                e.setCancelled(true);
                if(!e.getCurrentItem().equals(G14)) {
                    return;
                }
                // From here on, Cost14, Message14 and CommandPerm14 follow the same pattern as
                // entry 1.
                EconomyResponse r = econ.withdrawPlayer(p.getName(), getConfig().getInt("Cost14"));
                if (r.transactionSuccess()) {
                    p.sendMessage(colorize(getConfig().getString("Message14")));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + p.getName() + " " + getConfig().getString("CommandPerm14"));
                }
                    else { 
                    p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You Do Not Have Enough Money!");    
                    e.setCancelled(true);
                    }
	}
}

package me.pridetix.CommandBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job of CommandBuy, loaded through its plugin.yml by the stand-in server and driven by console lines. */
public class CommandBuyTest {

    /**
     * Position i in this list is emerald i+1, whose Command, Cost, Message and CommandPerm keys
     * carry that number; for example, slot 34 sits at index 10, so it is emerald 11.
     */
    private static final List<Integer> EMERALD_SLOTS = Arrays.asList(10, 12, 14, 16, 20, 22, 24, 28, 30, 32, 34, 38, 40, 42);

    /**
     * A fresh folder per test keeps a config.yml written by one test from reaching another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private void start(File serverFolder, boolean vault) throws Exception {
        // Autoflush puts each println in the buffer at once, and constructing the Server sets
        // Bukkit.server, which JavaPlugin's field initialisers read.
        server = new Server(serverFolder, new PrintStream(output, true, "UTF-8"), vault);
        server.load(new File("target/classes"));
    }

    /** What the server printed for these console lines. */
    private String run(String... lines) throws Exception {
        // Clearing first makes the result hold only what these lines printed.
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString("UTF-8");
    }

    private JavaPlugin plugin() {
        return server.getPlugin("CommandBuy");
    }

    private String config(String key) {
        // Translating '&' codes into '§' codes makes expected names match the coloured text the
        // plug-in prints.
        return ChatColor.translateAlternateColorCodes('&', plugin().getConfig().getString(key));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void enableWritesTheDefaultConfigAndKeepsOneAlreadyThere() throws Exception {
        start(folder.newFolder(), true);
        // The first start copies the jar's config.yml unchanged into plugins/CommandBuy/.
        assertEquals(read(new File("target/classes/config.yml")), read(new File(server.getFolder(), "plugins/CommandBuy/config.yml")));

        File kept = new File(folder.newFolder(), "plugins/CommandBuy/config.yml");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), "Command1: '&bCheap Fly'\nCost1: 7\n".getBytes("UTF-8"));
        // Three getParentFile calls climb from config.yml through CommandBuy and plugins to the
        // new server folder, so the plug-in finds its config already there.
        start(kept.getParentFile().getParentFile().getParentFile(), true);
        // Steve starts with 10 and the kept file sets Cost1 to 7, so his balance ends at 3.0.
        String bought = run("join Steve 10 CommandBuy.Access", "Steve /cb", "Steve click 10", "balance Steve");
        assertEquals("Command1: '&bCheap Fly'\nCost1: 7\n", read(kept));
        assertTrue(bought.contains("Steve:   slot 10: EMERALD_BLOCK \u00a7bCheap Fly\n"));
        assertTrue(bought.endsWith("Balance of Steve: 3.0\n"));
    }

    @Test
    public void withoutVaultItLogsAnErrorAndDisablesItself() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // This is the logger JavaPlugin gets by the description's name, so the handler sees the
        // plug-in's messages; flush is needed because StreamHandler buffers.
        Logger logger = Logger.getLogger("CommandBuy");
        logger.addHandler(handler);
        start(folder.getRoot(), false);
        handler.flush();
        logger.removeHandler(handler);
        assertTrue(log.toString("UTF-8").contains("[CommandBuy] - Disabled due to no Vault dependency found!"));
        assertFalse(plugin().isEnabled());
        // For a disabled plug-in, runCommand prints a refusal instead of running the command, so
        // nothing opens.
        assertFalse(run("join Steve 100 CommandBuy.Access", "Steve /cb").contains("opened"));
    }

    @Test
    public void theShopOpensOnlyForPlayersWithAccess() throws Exception {
        start(folder.getRoot(), true);
        StringBuilder shop = new StringBuilder("Steve opened " + config("GUIName") + " (54 slots)\n");
        for (int slot = 0; slot < 54; slot++) {
            if (EMERALD_SLOTS.contains(slot)) {
                shop.append("Steve:   slot " + slot + ": EMERALD_BLOCK " + config("Command" + (EMERALD_SLOTS.indexOf(slot) + 1)) + "\n");
            } else if (slot < 9 || slot >= 45 || slot % 9 == 0 || slot % 9 == 8) {
                shop.append("Steve:   slot " + slot + ": STAINED_GLASS_PANE " + config("BorderName") + "\n");
            }
        }
        // The full name and the alias open the same shop, even with 0 money.
        assertEquals("Steve joined\n" + shop, run("join Steve 0 CommandBuy.Access", "Steve /CommandBuy"));
        assertEquals(shop.toString(), run("Steve /cb"));
        // Without the permission node, Alex's command prints nothing more, and the console's run
        // prints only the server's own line.
        assertEquals("Alex joined\nConsole ran /cb\n", run("join Alex 0", "Alex /cb", "cb"));
    }

    @Test
    public void borderAndEmptySlotClicksChangeNothing() throws Exception {
        start(folder.getRoot(), true);
        // Dropping the join line leaves exactly what reopening the shop prints.
        String shop = run("join Steve 100 CommandBuy.Access", "Steve /cb").replace("Steve joined\n", "");
        // Slot 0 is border and slot 11 an empty interior cell; both clicks are cancelled and the
        // balance stays 100.0.
        assertEquals("Steve's click on slot 0 was cancelled\nSteve's click on slot 11 was cancelled\nConsole ran /balance Steve\nBalance of Steve: 100.0\n",
                run("Steve click 0", "Steve click 11", "balance Steve"));
        assertEquals(shop, run("Steve /cb"));

        // This chest shares the shop's title but is another inventory. The expected output shows
        // the click is not cancelled, so the server takes the item, whose display name was never
        // set.
        Inventory chest = Bukkit.createInventory(null, 27, config("GUIName"));
        chest.setItem(0, new ItemStack(Material.EMERALD_BLOCK));
        server.getPlayer("Steve").openInventory(chest);
        assertEquals("Steve took EMERALD_BLOCK null from slot 0\n", run("Steve click 0"));
    }

    @Test
    public void buyingChargesTheCostOnceAndGrantsThePermission() throws Exception {
        start(folder.getRoot(), true);
        run("join Steve 1000 CommandBuy.Access", "join Alex 0 CommandBuy.Access", "Steve /cb", "Alex /cb");
        double balance = 1000;
        // Emeralds 1 and 14 are the first and last entries of the list. The balance is a double so
        // it prints with ".0", as the server's output does.
        for (int emerald : new int[] {1, 14}) {
            int slot = EMERALD_SLOTS.get(emerald - 1);
            balance -= plugin().getConfig().getInt("Cost" + emerald);
            String cancelled = "Steve's click on slot " + slot + " was cancelled\nConsole ran /balance Steve\nBalance of Steve: " + balance + "\n";
            assertEquals("Steve: " + config("Message" + emerald) + "\nConsole ran /manuaddp Steve " + config("CommandPerm" + emerald) + "\n" + cancelled,
                    run("Steve click " + slot, "balance Steve"));
            // A second click on the same slot charges nothing and grants nothing; it is only
            // cancelled.
            assertEquals(cancelled, run("Steve click " + slot, "balance Steve"));
        }
        // With 0 money Alex gets the error, no manuaddp runs, and the balance stays 0.0.
        assertEquals("Alex: \u00a74Error: \u00a7cYou Do Not Have Enough Money!\nAlex's click on slot 10 was cancelled\nConsole ran /balance Alex\nBalance of Alex: 0.0\n",
                run("Alex click 10", "balance Alex"));
    }
}

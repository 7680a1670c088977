/*
 * Stand-in for a Bukkit 1.12 server with Vault and an economy plug-in, so that CommandBuy runs without Minecraft.
 * Not Bukkit's code. One class serves as the server, its plug-in manager and its services manager.
 * It loads the plug-in jars it is given, then reads console lines from standard input:
 *   join <player> <money> [<permission> ...]   a player joins with that money and those permissions
 *   <player> /<command> [<args>]              the player types a command
 *   <player> click <slot>                     the player clicks a slot of the inventory open for them
 *   stop                                      the plug-ins are disabled and the server ends, as at the end of input
 * and any other line is a console command: manuaddp <player> <permission> (GroupManager), balance <player>
 * (the economy plug-in) or a plug-in's command. Started with --without-vault, there is no Vault and no economy.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PrintStream out;
    private final Economy economy;
    private final CommandSender console;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<JavaPlugin, Map<Method, Listener>> handlers = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    /** A server running in folder and printing to out; with vault, Vault and its economy are there before any plug-in loads. */
    public Server(File folder, PrintStream out, boolean vault) throws ReflectiveOperationException {
        this.folder = folder;
        this.out = out;
        this.economy = vault ? new Economy() : null;
        this.console = out::println;
        // Each new Server replaces the one Bukkit.getServer() returns, which the test needs when
        // it starts twice; Bukkit.setServer refuses a second server.
        Bukkit.server = this;
        if (vault) {
            Map<String, Object> description = new Yaml().load("{name: Vault, version: 1.7, main: " + JavaPlugin.class.getName() + "}");
            enable(JavaPlugin.load(new URLClassLoader(new URL[0]), new YamlConfiguration(description, null)));
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: [%3$s] %5$s%n");
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setErr(out);
        Server server = new Server(new File("."), out, !Arrays.asList(args).contains("--without-vault"));
        for (String arg : args) {
            if (!arg.equals("--without-vault")) {
                server.load(new File(arg));
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.trim().isEmpty()) {
                    server.handle(line);
                }
            } catch (Exception e) {
                out.println("Error in '" + line + "': " + e);
            }
        }
        server.stop();
    }

    /** Loads a plug-in jar, or a folder of its classes, through its plugin.yml, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader classes = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = JavaPlugin.load(classes, YamlConfiguration.load(classes.findResource("plugin.yml"), null));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) plugin.getDescription().get("commands");
        if (declared != null) {
            for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
                Command command = new Command(entry.getKey(), plugin);
                commands.put(command.getName().toLowerCase(), command);
                if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
                    for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
                        commands.put(alias.toString().toLowerCase(), command);
                    }
                }
            }
        }
        enable(plugin);
    }

    private void enable(JavaPlugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
        plugin.setEnabled(true);
    }

    /** One console line, as the class comment lists them. */
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        Player player = players.get(words[0]);
        if (words[0].equals("join") && words.length > 2) {
            player = new Player(words[1], out);
            for (String permission : Arrays.copyOfRange(words, 3, words.length)) {
                player.addPermission(permission);
            }
            players.put(player.getName(), player);
            if (economy != null) {
                economy.depositPlayer(player.getName(), Double.parseDouble(words[2]));
            }
            out.println(player.getName() + " joined");
        } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
            words[1] = words[1].substring(1);
            runCommand(player, Arrays.copyOfRange(words, 1, words.length));
        } else if (player != null && words.length == 3 && words[1].equals("click")) {
            click(player, Integer.parseInt(words[2]));
        } else {
            dispatchCommand(console, line.trim());
        }
    }

    /** Prints the command run, then runs it: GroupManager's manuaddp, the economy's balance, or a plug-in's command. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Unlike Bukkit, every dispatched line is echoed to out first, and the tests match on
        // these echoes.
        out.println("Console ran /" + commandLine);
        String[] words = commandLine.split(" +");
        if (words[0].equalsIgnoreCase("manuaddp") && words.length == 3 && players.containsKey(words[1])) {
            players.get(words[1]).addPermission(words[2]);
        } else if (words[0].equalsIgnoreCase("balance") && words.length == 2 && economy != null) {
            out.println("Balance of " + words[1] + ": " + economy.getBalance(words[1]));
        } else {
            return runCommand(sender, words);
        }
        return true;
    }

    /**
     * Unlike Bukkit's PluginCommand, no permission from plugin.yml is checked before the plug-in
     * runs the command.
     */
    private boolean runCommand(CommandSender sender, String[] words) {
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!command.getPlugin().isEnabled()) {
            out.println("Cannot execute command '" + words[0] + "' in plugin " + command.getPlugin().getDescription().getName() + " - plugin is disabled.");
        } else {
            return command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return false;
    }

    /** The player clicks a slot; unless a handler cancels the click, the player takes the item there. */
    private void click(Player player, int slot) throws ReflectiveOperationException {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            out.println(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(inventory, player, slot);
        callEvent(event);
        ItemStack item = inventory.getItem(slot);
        if (event.isCancelled()) {
            out.println(player.getName() + "'s click on slot " + slot + " was cancelled");
        } else if (item == null) {
            out.println(player.getName() + " clicked the empty slot " + slot);
        } else {
            inventory.setItem(slot, null);
            out.println(player.getName() + " took " + item + " from slot " + slot);
        }
    }

    /** Gives the event to every handler of an enabled plug-in whose parameter fits it. */
    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Map<Method, Listener> registered : handlers.values()) {
            for (Map.Entry<Method, Listener> handler : registered.entrySet()) {
                if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                    handler.getKey().invoke(handler.getValue(), event);
                }
            }
        }
    }

    /** Disables every plug-in, as the server does when it stops. */
    public void stop() {
        for (JavaPlugin plugin : plugins.values()) {
            disablePlugin(plugin);
        }
    }

    public File getFolder() {
        return folder;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        Map<Method, Listener> registered = handlers.computeIfAbsent(plugin, key -> new LinkedHashMap<>());
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                registered.put(method, listener);
            }
        }
    }

    /** The plug-in stops getting events, and its commands no longer run. */
    public void disablePlugin(JavaPlugin plugin) {
        handlers.remove(plugin);
        plugin.setEnabled(false);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return service.isInstance(economy) ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
    }
}

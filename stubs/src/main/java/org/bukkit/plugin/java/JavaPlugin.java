/*
 * Stand-in for Bukkit 1.12's JavaPlugin and its loader. Not Bukkit's code.
 * As on a server, a plug-in knows its plugin.yml, jar and data folder plugins/<name>/ from its constructor on,
 * so field initialisers may already read its config.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

    private static URLClassLoader loadingJar;
    private static YamlConfiguration loadingDescription;

    private final Server server = Bukkit.getServer();
    private final URLClassLoader jar = loadingJar;
    private final YamlConfiguration description = loadingDescription;
    private final File configFile = new File(server.getFolder(), "plugins/" + description.getName() + "/config.yml");
    /**
     * Bukkit's PluginLogger puts "[name] " before each message; this plain Logger does not.
     */
    private final Logger logger = Logger.getLogger(description.getName());
    private YamlConfiguration config;
    private boolean enabled;

    /** Creates the main class that the description names, from the jar, as a server's plug-in loader does. */
    public static JavaPlugin load(URLClassLoader jar, YamlConfiguration description) throws ReflectiveOperationException {
        loadingJar = jar;
        loadingDescription = description;
        return (JavaPlugin) jar.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public YamlConfiguration getDescription() {
        return description;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The data folder's config.yml, read once; each key it lacks comes from the jar's config.yml. */
    public YamlConfiguration getConfig() {
        if (config == null) {
            try {
                config = YamlConfiguration.load(configFile.exists() ? configFile.toURI().toURL() : null, YamlConfiguration.load(jar.findResource("config.yml"), null));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Writes the jar's config.yml to the data folder, unless one is there already. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = jar.findResource("config.yml").openStream()) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Enabling calls onEnable, as on a server. */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        logger.info((enabled ? "Enabling " : "Disabling ") + description.getName() + " v" + description.getString("version"));
        // Disabling calls nothing here, while Bukkit's JavaPlugin calls onDisable.
        if (enabled) {
            onEnable();
        }
    }
}

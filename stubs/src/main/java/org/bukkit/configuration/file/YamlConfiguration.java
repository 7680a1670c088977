/* Stand-in for Bukkit 1.12's YAML configuration, serving both a plug-in's config.yml and its plugin.yml description. Not Bukkit's code. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> values;
    private final YamlConfiguration defaults;

    /** Keys that values lacks are looked up in defaults, where there are any. */
    public YamlConfiguration(Map<String, Object> values, YamlConfiguration defaults) {
        this.values = values == null ? new HashMap<String, Object>() : values;
        this.defaults = defaults;
    }

    /** Reads the YAML at source, or nothing where source is null. */
    public static YamlConfiguration load(URL source, YamlConfiguration defaults) throws IOException {
        try (InputStream in = source == null ? null : source.openStream()) {
            return new YamlConfiguration(in == null ? null : new Yaml().<Map<String, Object>>load(in), defaults);
        }
    }

    public Object get(String key) {
        Object value = values.get(key);
        return value == null && defaults != null ? defaults.get(key) : value;
    }

    /** The value as text, or null where the key is missing. */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /** The value as a whole number, or 0 where it is missing or no number. */
    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The name key, as a plugin.yml gives it. */
    public String getName() {
        return getString("name");
    }
}

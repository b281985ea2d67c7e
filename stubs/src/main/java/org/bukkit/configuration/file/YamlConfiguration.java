// Spigot stand-in.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
    private final Map<String, Object> values;

    private YamlConfiguration(final Map<String, Object> values) { this.values = values; }

    public static YamlConfiguration loadConfiguration(final Reader reader) { return new YamlConfiguration(new Yaml().load(reader)); }

    /**
     * deep is ignored and only top-level keys come back, whereas Spigot lists nested paths when
     * deep is true.
     */
    public Set<String> getKeys(final boolean deep) { return values.keySet(); }

    public YamlConfiguration getConfigurationSection(final String path) { return new YamlConfiguration((Map<String, Object>) get(path)); }

    public Object get(final String path) {
        int dot = path.indexOf('.');
        return dot < 0 ? values.get(path) : getConfigurationSection(path.substring(0, dot)).get(path.substring(dot + 1));
    }

    public void set(final String path, final Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            values.put(path, value);
        } else {
            getConfigurationSection(path.substring(0, dot)).set(path.substring(dot + 1), value);
        }
    }

    public String getString(final String path) { return (String) get(path); }

    /**
     * A missing path throws NullPointerException here, where Spigot's getInt and getDouble return
     * 0.
     */
    public int getInt(final String path) { return ((Number) get(path)).intValue(); }

    public double getDouble(final String path) { return ((Number) get(path)).doubleValue(); }

    public List<String> getStringList(final String path) { return (List<String>) get(path); }
}

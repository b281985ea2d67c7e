// Stand-in for Spigot 1.12.2.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
    private final Map<String, Object> values;

    private YamlConfiguration(final Map<String, Object> values) { this.values = values; }

    public static YamlConfiguration loadConfiguration(final Reader reader) { return new YamlConfiguration(new Yaml().load(reader)); }

    public Set<String> getKeys(final boolean deep) { return values.keySet(); }

    public Object get(final String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    public void set(final String path, final Object value) {
        int dot = path.lastIndexOf('.');
        Map<String, Object> map = dot < 0 ? values : (Map<String, Object>) get(path.substring(0, dot));
        map.put(path.substring(dot + 1), value);
    }

    public String getString(final String path) { return (String) get(path); }

    public int getInt(final String path) { return ((Number) get(path)).intValue(); }

    public double getDouble(final String path) { return ((Number) get(path)).doubleValue(); }

    public List<String> getStringList(final String path) { return (List<String>) get(path); }

    public YamlConfiguration getConfigurationSection(final String path) { return new YamlConfiguration((Map<String, Object>) get(path)); }
}

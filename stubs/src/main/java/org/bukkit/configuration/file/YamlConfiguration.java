// Stand-in for Spigot 1.12.2.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
    private final Map<String, Object> values;

    public YamlConfiguration() { this(new LinkedHashMap<>()); }

    private YamlConfiguration(final Map<String, Object> values) { this.values = values; }

    public static YamlConfiguration loadConfiguration(final File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                configuration.values.putAll(new Yaml().load(reader));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return configuration;
    }

    public void save(final File file) throws IOException {
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(values, writer);
        }
    }

    public Set<String> getKeys(final boolean deep) { return values.keySet(); }

    public Object get(final String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    public void set(final String path, final Object value) {
        Map<String, Object> map = values;
        String[] keys = path.split("\\.");
        for (int index = 0; index < keys.length - 1; index++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[index], key -> new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    public String getString(final String path) { return Objects.toString(get(path), null); }

    private Number getNumber(final String path) {
        Object value = get(path);
        return value instanceof Number ? (Number) value : 0;
    }

    public int getInt(final String path) { return getNumber(path).intValue(); }

    public long getLong(final String path) { return getNumber(path).longValue(); }

    public double getDouble(final String path) { return getNumber(path).doubleValue(); }

    public boolean getBoolean(final String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(final String path) {
        Object value = get(path);
        return value instanceof List ? (List<String>) value : new ArrayList<>();
    }

    public YamlConfiguration getConfigurationSection(final String path) {
        Object value = get(path);
        return value instanceof Map ? new YamlConfiguration((Map<String, Object>) value) : null;
    }
}

// Stand-in for the Paper API's YamlConfiguration (not the real server), read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Top-level values of a YAML file.
 */
public class YamlConfiguration {
    private Map<String, Object> values = Map.of();

    /**
     * Reads the file; one that can't be read gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) {
                config.values = values;
            }
        } catch (IOException e) {
            System.out.println("Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    /**
     * @return The number at this key, or 0 when it is missing or not a number.
     */
    public int getInt(String path) {
        // Only top-level keys; Bukkit also follows dotted paths.
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }
}

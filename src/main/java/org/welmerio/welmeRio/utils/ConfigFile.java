package org.welmerio.welmeRio.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, copied from the jar when missing; every instance is
 * kept so that {@link ConfigFile#reloadAll()} reaches them all.
 */
public class ConfigFile {
    private static final List<ConfigFile> configFiles = new ArrayList<>();
    private final File file;
    private YamlConfiguration config;

    public ConfigFile(JavaPlugin plugin, String fileName) {
        file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists()) {
            // The jar's copy is written only on first run, so later edits to the file are kept.
            plugin.saveResource(fileName, false);
        }
        reload();
        // Nothing here removes entries, so reloadAll reaches every instance ever made.
        configFiles.add(this);
    }

    /**
     * Reads the file again.
     */
    public void reload() {
        // Replaces the whole object, so callers must call getConfig again after a reload.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static void reloadAll() {
        for (ConfigFile configFile : configFiles) {
            configFile.reload();
        }
    }

    public YamlConfiguration getConfig() {
        return config;
    }
}

package org.welmerio.welmeRio;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.welmerio.welmeRio.commands.WelmeRioCommand;
import org.welmerio.welmeRio.commands.subcommands.ApproveCommand;
import org.welmerio.welmeRio.commands.subcommands.ReloadConfigCommand;
import org.welmerio.welmeRio.listeners.PlayerLoginListener;
import org.welmerio.welmeRio.utils.ConfigFile;

/**
 * Main plugin class; holds pending whitelist requests and wires listeners and subcommands on
 * enable.
 */
public final class WelmeRio extends JavaPlugin {
    private static WelmeRio instance;
    /**
     * Keys are player names as given at login, values are the attempt time in epoch milliseconds;
     * entries stay until approved or found timed out.
     */
    private final Map<String, Long> requests = new HashMap<>();
    private ConfigFile config;

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new PlayerLoginListener(this), this);
        instance = this;

        // Subcommand constructors add themselves to the shared registry, so creating them is
        // enough to make them reachable.
        new WelmeRioCommand(this);
        new ApproveCommand();
        new ReloadConfigCommand();
        loadConfig();
    }

    @Override
    public void onDisable() {

    }

    public static WelmeRio getInstance() {
        return instance;
    }

    public Map<String, Long> getRequests() {
        return requests;
    }

    /**
     * @return The time in milliseconds within which a refused player can be approved.
     */
    public int getTimeout() {
        return config.getConfig().getInt("timeout");
    }

    private void loadConfig() {
        config = new ConfigFile(this, "config.yml");
    }
}

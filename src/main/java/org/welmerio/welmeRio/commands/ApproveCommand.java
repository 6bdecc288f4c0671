/*
 * Handles /approve, letting a player grant whitelist access to someone listed in the plugin's
 * shared request map, where each name maps to a request time in milliseconds. If the request is no
 * older than the plugin's timeout, the console whitelists that name. Any found entry is removed
 * afterwards, so each request is used once.
 */
package org.welmerio.welmeRio.commands;

import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.welmerio.welmeRio.WelmeRio;

public class ApproveCommand implements CommandExecutor {
    private final WelmeRio plugin;

    public ApproveCommand(WelmeRio plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console and command blocks are rejected, so only in-game players can approve.
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("Only players can use this command");
            return true;
        }

        if (args.length != 1) {
            commandSender.sendMessage("Usage: /approve <player>");
            return true;
        }

        Map<String, Long> requests = plugin.getRequests();
        String targetName = args[0];

        // The lookup uses the exact map key, so the name's spelling and case must match.
        if (!requests.containsKey(targetName)) {
            commandSender.sendMessage(Component.text("Player has not tried to join the server."));
            return true;
        }

        long joinTime = requests.get(targetName);
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - joinTime;

        // An age equal to the timeout still passes; with a timeout of 60000, a request 60001 ms
        // old has expired.
        if (elapsedTime > plugin.getTimeout()) {
            commandSender.sendMessage(Component.text("Request to whitelist " + targetName + " timed out."));
            requests.remove(targetName);
            return true;
        }

        // This runs as the console, so it does not depend on the approver's own whitelist
        // permission.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "whitelist add " + targetName);
        requests.remove(targetName);
        return true;
    }
}

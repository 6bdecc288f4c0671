package org.welmerio.welmeRio.commands.subcommands;

import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.welmerio.welmeRio.WelmeRio;

/**
 * Whitelists a player who was recently refused for not being on the whitelist.
 */
public class ApproveCommand extends SubcommandBase {
    public ApproveCommand() {
        super("approve", "welmerio.approve");
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("Only players can use this command");
            return true;
        }

        // Exactly one argument, the player name, which must match the login name's case to hit the
        // map.
        if (args.length != 1) {
            commandSender.sendMessage("Usage: /approve <player>");
            return true;
        }

        WelmeRio plugin = (WelmeRio) Bukkit.getPluginManager().getPlugin("WelmeRio");
        Map<String, Long> requests = plugin.getRequests();

        String targetName = args[0];
        if (!requests.containsKey(targetName)) {
            commandSender.sendMessage(Component.text("Player has not tried to join the server."));
            return true;
        }

        // Both times are epoch milliseconds, so elapsedTime is in milliseconds too; e.g. 1000 then
        // 61000 gives 60000.
        long joinTime = requests.get(targetName);
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - joinTime;

        // The timeout value is compared in milliseconds; a missing key reads as 0, so every
        // request counts as expired.
        if (elapsedTime > plugin.getTimeout()) {
            commandSender.sendMessage(Component.text("Request to whitelist " + targetName + " timed out."));
            requests.remove(targetName);
            return true;
        }

        // Runs as console so the sender needs no whitelist permission of their own.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "whitelist add " + targetName);
        requests.remove(targetName);
        return true;
    }
}

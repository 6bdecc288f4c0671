package org.welmerio.welmeRio.listeners;

import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.event.HoverEvent;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.welmerio.welmeRio.WelmeRio;

/**
 * Records players refused by the whitelist and offers online players a clickable approval.
 */
public class PlayerLoginListener implements Listener {
    private final WelmeRio plugin;

    public PlayerLoginListener(WelmeRio plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        // Only whitelist kicks are recorded; other refusals such as bans are ignored.
        if (event.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST) {
            String attemptedName = event.getPlayer().getName();
            Map<String, Long> requests = plugin.getRequests();
            // A repeat attempt overwrites the earlier time, restarting the timeout window.
            requests.put(attemptedName, System.currentTimeMillis());

            Component msg = Component.text("[Click to Approve " + attemptedName + "]")
                    .color(NamedTextColor.GREEN)
                    .clickEvent(ClickEvent.runCommand("/welmerio approve " + attemptedName))
                    .hoverEvent(HoverEvent.showText(Component.text("Approve " + attemptedName + "!")));

            // Every online player gets the prompt; the approve command itself checks permission
            // when clicked.
            for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                onlinePlayer.sendMessage("§c" + attemptedName + " tried to join but is not whitelisted.");
                onlinePlayer.sendMessage(msg);
            }
        }
    }
}

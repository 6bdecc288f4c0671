/*
 * Starts the server once with the plugin, whitelisting operator Admin and non-operator Guest, then
 * checks that a non-whitelisted player is refused and held as a request that an operator's approve
 * clears, unless it timed out.
 */
package org.welmerio.welmeRio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in through console lines of the stand-in server; Admin is an operator, Guest not.
 */
class WelmeRioTest {
    private static WelmeRio plugin;

    @BeforeAll
    static void startServer() throws Exception {
        plugin = (WelmeRio) Bukkit.loadPlugin();
        for (String line : new String[] {"whitelist add Admin", "op Admin", "join Admin", "whitelist add Guest", "join Guest"}) {
            Bukkit.run(line);
        }
    }

    /**
     * True when the name is online after the attempt.
     */
    private static boolean joins(String name) {
        Bukkit.run("join " + name);
        return Bukkit.getOnlinePlayers().stream().anyMatch(player -> player.getName().equals(name));
    }

    @Test
    void operatorApprovesRefusedPlayer() throws InterruptedException {
        assertFalse(joins("Alex"));
        assertTrue(plugin.getRequests().containsKey("Alex"));
        Thread.sleep(10);
        // dispatchCommand strips the leading slash, so this matches the form without it used in
        // the other tests.
        Bukkit.run("as Admin /welmerio approve Alex");
        assertFalse(plugin.getRequests().containsKey("Alex"));
        assertTrue(joins("Alex"));
    }

    @Test
    void reloadedTimeoutExpiresRequest() throws Exception {
        Path config = Path.of("plugins/WelmeRio/config.yml");
        String original = Files.readString(config);
        try {
            // The test expects a timeout of -1 to expire Bea's request, so approving finds nothing
            // and she is still refused.
            Files.writeString(config, "timeout: -1\n");
            Bukkit.run("welmerio reload");
            assertFalse(joins("Bea"));
            Bukkit.run("as Admin welmerio approve Bea");
            assertFalse(plugin.getRequests().containsKey("Bea"));
            assertFalse(joins("Bea"));
        } finally {
            // Restores and reloads the config so that tests run afterwards see the original
            // timeout.
            Files.writeString(config, original);
            Bukkit.run("welmerio reload");
        }
    }

    @Test
    void refusedApprovalsLeaveRequestWaiting() {
        assertFalse(joins("Cid"));
        // The test expects each of the next five lines to leave Cid waiting: a non-operator, the
        // console, a lower-case name, no name and an unknown subcommand.
        Bukkit.run("as Guest welmerio approve Cid");
        Bukkit.run("welmerio approve Cid");
        Bukkit.run("as Admin welmerio approve cid");
        Bukkit.run("as Admin welmerio approve");
        Bukkit.run("as Admin welmerio nope Cid");
        assertTrue(plugin.getRequests().containsKey("Cid"));
        assertFalse(joins("Cid"));
    }
}

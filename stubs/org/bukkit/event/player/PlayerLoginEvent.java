// Stand-in for the Paper API's PlayerLoginEvent (not the real server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A player's login attempt and whether the server lets it in.
 */
public class PlayerLoginEvent {
    /**
     * Outcome of the attempt.
     */
    public enum Result {
        ALLOWED,
        KICK_WHITELIST
    }

    private final Player player;
    /**
     * No allow or setResult, unlike Bukkit.
     */
    private final Result result;

    public PlayerLoginEvent(Player player, Result result) {
        this.player = player;
        this.result = result;
    }

    public Player getPlayer() {
        return player;
    }

    public Result getResult() {
        return result;
    }
}

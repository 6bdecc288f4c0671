// Stand-in for the Paper API's Listener (not the real server).
package org.bukkit.event;

/**
 * Holds {@link EventHandler} methods.
 */
public interface Listener {
}

// Stand-in for the Paper API's Player (not the real server).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A player, known by name; not an operator until made one.
 */
public class Player extends CommandSender {
    public Player(String name) {
        super(name, false);
    }
}

// Stand-in for the Paper API's CommandExecutor (not the real server).
package org.bukkit.command;

import org.jetbrains.annotations.NotNull;

/**
 * Runs a command.
 */
public interface CommandExecutor {
    boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label,
            @NotNull String[] args);
}

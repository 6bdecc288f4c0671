/*
 * Looks up the subcommand named by the first argument, checks the sender's permission for it, then
 * passes it the remaining arguments and returns its result.
 */
package org.welmerio.welmeRio.commands;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.welmerio.welmeRio.WelmeRio;
import org.welmerio.welmeRio.commands.subcommands.SubcommandBase;

/**
 * Handles /welmerio: runs the registered subcommand named by the first argument.
 */
public class WelmeRioCommand implements CommandExecutor {
    public WelmeRioCommand(WelmeRio plugin) {
        plugin.getCommand("welmerio").setExecutor(this);
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // With no arguments the lookup is skipped, so a bare /welmerio falls into the usage reply.
        SubcommandBase subcommand = args.length == 0 ? null : SubcommandBase.getSubCommand(args[0]);
        if (subcommand == null) {
            commandSender.sendMessage("Usage: /welmerio <approve|reload>");
            // Returning true stops the server from adding its own usage text for the command.
            return true;
        }

        if (!subcommand.hasPermission(commandSender)) {
            commandSender.sendMessage("You do not have permission to use this command.");
            return true;
        }

        // For /welmerio approve Alex the subcommand receives just [Alex].
        return subcommand.onCommand(commandSender, Arrays.copyOfRange(args, 1, args.length));
    }
}

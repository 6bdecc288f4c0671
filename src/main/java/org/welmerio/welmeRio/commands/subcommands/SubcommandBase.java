package org.welmerio.welmeRio.commands.subcommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for subcommands; every instance registers itself in a static list on construction.
 */
public abstract class SubcommandBase {
    /**
     * Shared by all subclasses and never cleared, so constructing a subcommand twice leaves two
     * entries with the same name.
     */
    private static final List<SubcommandBase> registeredCommands = new ArrayList<>();
    private final String commandName;
    private String permission = null;
    private boolean playersOnly = false;

    public SubcommandBase(@NotNull String commandName) {
        this.commandName = commandName;
        // Runs from the constructor, so the object is listed before subclass constructors finish.
        registerCommand();
    }

    public SubcommandBase(@NotNull String commandName, String permission) {
        this(commandName);
        this.permission = permission;
    }

    public SubcommandBase(@NotNull String commandName, String permission, boolean playersOnly) {
        this(commandName, permission);
        this.playersOnly = playersOnly;
    }

    /**
     * Registers this as a command to the {@link SubcommandBase#registeredCommands} list.
     */
    public void registerCommand() {
        registeredCommands.add(this);
    }

    public static List<SubcommandBase> getRegisteredCommands() {
        return registeredCommands;
    }

    /**
     * @return The name of this command.
     */
    public String getCommandName() {
        return commandName;
    }

    /**
     * @return The permission node required to use this command or <code>null</code> if no permission node is required.
     */
    public String getPermission() {
        return permission;
    }

    public boolean hasPermission(CommandSender commandSender) {
        // A null permission means anyone may run the command.
        return getPermission() == null || commandSender.hasPermission(getPermission());
    }

    @Nullable
    public static SubcommandBase getSubCommand(String subCommand) {
        // Linear scan with case-sensitive matching; the first registered command with that name
        // wins over later duplicates.
        for (SubcommandBase registered : registeredCommands) {
            if (registered.getCommandName().equals(subCommand)) {
                return registered;
            }
        }
        return null;
    }

    /**
     * Executes the command, returning its success.
     * @param commandSender Source of the command.
     * @param args Passed command arguments, without the subcommand name.
     */
    public abstract boolean onCommand(@NotNull CommandSender commandSender, @NotNull String[] args);
}

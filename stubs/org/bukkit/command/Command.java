// Stand-in for the Paper API's Command and PluginCommand (not the real server).
package org.bukkit.command;

/**
 * A plugin.yml command, run by its executor.
 */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit's PluginCommand, no permission check and no usage message when this
        // returns false.
        return executor.onCommand(sender, this, label, args);
    }
}

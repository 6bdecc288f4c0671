package org.welmerio.welmeRio.commands.subcommands;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.welmerio.welmeRio.utils.ConfigFile;

public class ReloadConfigCommand extends SubcommandBase {
    public ReloadConfigCommand() {
        super("reload", "welmerio.reload");
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull String[] args) {
        // Reloads every ConfigFile, not just this plugin's main config.
        ConfigFile.reloadAll();
        commandSender.sendMessage("Config reloaded.");
        return true;
    }
}

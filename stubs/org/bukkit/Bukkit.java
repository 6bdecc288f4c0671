// Stand-in for the Paper server and its Bukkit API (not the real server): it loads the plug-in
// named by plugin.yml, keeps the whitelist, operators and online players, and runs console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: {@code main} reads console lines from standard input until it ends.
 */
public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender("CONSOLE", true);
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, Player> onlinePlayers = new LinkedHashMap<>();
    private static final Set<String> whitelist = new HashSet<>();
    private static final Map<String, Command> commands = new HashMap<>();

    public static void main(String[] args) throws ReflectiveOperationException {
        loadPlugin();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (!line.isBlank()) {
                run(line);
            }
        }
    }

    /**
     * Creates the class that plugin.yml names as {@code main}, gives it its name and commands, and
     * enables it.
     */
    public static JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        Map<String, Command> pluginCommands = new HashMap<>();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            pluginCommands.put((String) name, new Command());
        }
        commands.putAll(pluginCommands);
        plugin.init((String) description.get("name"), pluginCommands);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /**
     * Runs one console line: {@code join NAME}, {@code as NAME COMMAND...}, or a console command.
     */
    public static void run(String line) {
        String[] words = line.trim().split(" +", 3);
        if (words[0].equals("join")) {
            Player player = players.computeIfAbsent(words[1], Player::new);
            PlayerLoginEvent event = new PlayerLoginEvent(player, whitelist.contains(words[1])
                    ? PlayerLoginEvent.Result.ALLOWED : PlayerLoginEvent.Result.KICK_WHITELIST);
            pluginManager.callEvent(event);
            if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
                onlinePlayers.put(words[1], player);
                System.out.println(words[1] + " joined the game");
            } else {
                System.out.println(words[1] + " was refused: not whitelisted");
            }
        } else if (words[0].equals("as") && onlinePlayers.containsKey(words[1])) {
            dispatchCommand(onlinePlayers.get(words[1]), words.length > 2 ? words[2] : "");
        } else if (words[0].equals("as")) {
            System.out.println(words[1] + " is not online");
        } else {
            dispatchCommand(console, line);
        }
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Unlike Bukkit's dispatchCommand, which reaches every registered command, this stub knows
        // only whitelist add, op, and plugin.yml commands; anything else prints Unknown command
        // and returns false.
        String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (words[0].equals("whitelist") && args.length == 2 && args[0].equals("add")
                && sender.hasPermission("minecraft.command.whitelist")) {
            whitelist.add(args[1]);
            sender.sendMessage("Added " + args[1] + " to the whitelist");
        } else if (words[0].equals("op") && args.length == 1 && sender == console) {
            players.computeIfAbsent(args[0], Player::new).setOp(true);
            sender.sendMessage("Made " + args[0] + " a server operator");
        } else if (commands.containsKey(words[0])) {
            return commands.get(words[0]).execute(sender, words[0], args);
        } else {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        return true;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return onlinePlayers.values();
    }

    public static CommandSender getConsoleSender() {
        return console;
    }
}

// Stand-in for the Paper API's CommandSender (not the real server): messages print to standard
// output.
package org.bukkit.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

/**
 * The console or a player; an operator, as the console is, holds every permission.
 */
public class CommandSender {
    private final String name;
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        // Ignores the permission name: operators hold all, others none, unlike Bukkit.
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * Prints the plain text, then the command that a click on it runs, if any.
     */
    public void sendMessage(Component message) {
        ClickEvent click = message.clickEvent();
        sendMessage(PlainTextComponentSerializer.plainText().serialize(message) + (click == null ? "" : " " + click.value()));
    }
}

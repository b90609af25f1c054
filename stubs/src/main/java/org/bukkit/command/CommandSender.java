/* Stand-in for the Bukkit API: not the real one. */
package org.bukkit.command;

import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender {

    private final String name;
    private final List<String> permissions;

    /** A null list of permissions holds every permission, as the console does. */
    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print(name, message);
    }

    /** As on the server, a permission has to be named. */
    public boolean hasPermission(String name) {
        if (name == null) {
            throw new IllegalArgumentException("a permission has no name");
        }
        return permissions == null || permissions.contains(name);
    }
}

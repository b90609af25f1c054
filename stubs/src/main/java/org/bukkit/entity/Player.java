/* Stand-in for the Bukkit API: not the real one. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name, List<String> permissions) {
        super(name, permissions);
    }

    public void setAllowFlight(boolean flight) {
        Bukkit.getServer().print(getName() + " flight", flight ? "allowed" : "not allowed");
    }
}

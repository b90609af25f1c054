/* Stand-in for the Bukkit API's Server and for the Minecraft server that loads a plug-in: not the real ones. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads one plug-in jar, then takes a line at a time: a console command, "join NAME [PERMISSION ...]",
 * "quit NAME", "as NAME COMMAND ..." or "stop". Each line that someone gets is printed as "[who] text".
 */
public class Server {

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("console", null);
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        File jar = new File(args[0]).getAbsoluteFile();
        server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}), jar.getParentFile());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                server.print("error", e.toString());
            }
        }
        server.stop();
    }

    /** Starts the plug-in whose plugin.yml the loader holds, with its data folder in the given folder. */
    public void enable(ClassLoader loader, File folder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, description.getName()));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        if (words[0].equals("join")) {
            Player player = new Player(words[1], Arrays.asList(rest));
            players.put(words[1], player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
            pluginManager.callEvent(event);
            if (event.getJoinMessage() != null) {
                broadcastMessage(event.getJoinMessage());
            }
        } else if (words[0].equals("quit")) {
            PlayerQuitEvent event = new PlayerQuitEvent(player(words[1]), words[1] + " left the game");
            pluginManager.callEvent(event);
            if (event.getQuitMessage() != null) {
                broadcastMessage(event.getQuitMessage());
            }
            players.remove(words[1]);
        } else if (words[0].equals("as")) {
            dispatch(player(words[1]), rest);
        } else if (!line.isBlank()) {
            dispatch(console, words);
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** The first word picks the command by its name or an alias and is its label; the rest are its args. */
    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Prints one line that someone gets, marked with who gets it. */
    public void print(String who, String text) {
        out.println("[" + who + "] " + text);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Logger getLogger() {
        return Logger.getLogger("Server");
    }

    /** Reaches every player online and the console; printed once. */
    public void broadcastMessage(String message) {
        print("broadcast", message);
    }
}

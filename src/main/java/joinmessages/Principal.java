/*
 * Bukkit plugin entry point: on enable it publishes itself through the static plugin field,
 * registers the join/quit listener and the joinmessages command executor, prints a version banner
 * to the console and loads the message files. The static color helper translates '&' colour codes
 * for every class.
 */
package joinmessages;

import joinmessages.command.Comando;
import joinmessages.event.Evento;
import joinmessages.event.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Principal extends JavaPlugin {
   
	
	public static Principal plugin;
	
	@Override
	public void onEnable(){
	
		// Set first because the command, listener and file loader all reach the plugin through
		// this field.
		plugin = this;		
	
        Bukkit.getServer().getPluginManager().registerEvents(new Evento(), this);
		
        getCommand("joinmessages").setExecutor(new Comando());
		
        Bukkit.getConsoleSender().sendMessage("----------------------");
        Bukkit.getConsoleSender().sendMessage("   Join Messages " + plugin.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("      By Kalvorn");
		Bukkit.getConsoleSender().sendMessage("----------------------");
		
		Files.tryCreation();
        
	}
	
    @Override
	public void onDisable(){

    	Bukkit.getConsoleSender().sendMessage("----------------------");
        Bukkit.getConsoleSender().sendMessage("   Join Messages " + plugin.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("      By Kalvorn");
		Bukkit.getConsoleSender().sendMessage("----------------------");   
		
	}
	
	 public static String color(String msg){
			return ChatColor.translateAlternateColorCodes('&', msg);
		}
    
}

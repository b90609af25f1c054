/*
 * Handles the joinmessages command: callers without jm.admin are refused, no arguments show help,
 * 'reload' re-reads messages.yml, and 'check <key>' prints the join, quit, fly and motd settings
 * stored under that top-level key of messages.yml.
 */
package joinmessages.command;

import joinmessages.Principal;
import joinmessages.event.Check;
import joinmessages.event.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Comando implements CommandExecutor{
	
	
	private void help(CommandSender sender){
		
		sender.sendMessage(Principal.color("&eJoinMessages &f" + Principal.plugin.getDescription().getVersion()));
		sender.sendMessage(" ");
		sender.sendMessage(Principal.color("&6/jm reload &7Reload the config files"));
		sender.sendMessage(Principal.color("&6/jm check (message number) &7Check information about the messages."));
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every path inside returns true, so Bukkit never prints the plugin.yml usage text for
		// this command; false is returned only for other command names.
		if(cmd.getName().equalsIgnoreCase("joinmessages")){
			
			if(sender.hasPermission("jm.admin")){
				
					if(args.length == 0){
						help(sender);
						return true;
					}
					
					else if(args.length == 1){
						
						if(args[0].equalsIgnoreCase("reload")){
							
							Files.reloadConfigs();
							
							sender.sendMessage(Principal.color("&6(JoinMessages) &eConfiguration reloaded."));
							
							return true;
					
						}
						
						
						// Any single argument other than reload ends here with no reply.
						return true;						
					}
					
					else if(args.length > 1){
						
						if(args[0].equalsIgnoreCase("check")){
							
							// Refused when args[1] is not a key in messages.yml; the listener
							// reads the keys 1 to 10.
							if(!Check.checkMensaje(args[1])){
								
								sender.sendMessage(Principal.color("&6(JoinMessages) &eYou can only check 10 messages."));
								return true;
								
							}
							
							sender.sendMessage(Principal.color("&eJoinMessages | Checking: &f" + args[1]));
							// For '/jm check 3' these read 3.announce-join, 3.announce-quit, 3.fly
							// and 3.motd-lines; a missing fly reads as false and a missing list as
							// empty.
							sender.sendMessage(Principal.color("&6 Join: " + Files.getMessage().getString(args[1] + ".announce-join")));
							sender.sendMessage(Principal.color("&6 Quit: " + Files.getMessage().getString(args[1] + ".announce-quit")));
							sender.sendMessage(Principal.color("&6 Fly: &e" + Files.getMessage().getBoolean(args[1] + ".fly")));
							sender.sendMessage(Principal.color("&6 Motd: &e" + Files.getMessage().getStringList(args[1] + ".motd-lines")));							
							
							return true;
							
						}
						
						help(sender);
						
						return true;
						
					}
					
					
					sender.sendMessage(Principal.color("&e(JoinMessages) &cUsage: &e/jm check (message number)"));
					return true;
					
				
			}else{
				
				sender.sendMessage(Principal.color("&cYou can't do this."));
				return true;
		
			}
			
		}
		
		return false;
	}
	
	
}

/*
 * Applies per-tier settings from messages.yml when players join and leave. Tiers are the top-level
 * keys 1 to 10, tested in that order; only the first tier whose permission key exists and which
 * the player holds is applied, so a player with several tier permissions gets the lowest-numbered
 * one. On join, the default join message is replaced by the tier's broadcast, optional motd lines
 * are sent privately and flight is set; on quit, only the quit broadcast is swapped. Players who
 * match no tier keep the server defaults.
 */
package joinmessages.event;

import java.util.ArrayList;
import java.util.List;

import joinmessages.Principal;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Evento implements Listener {

	
	@EventHandler
	public void onPlayerJoin (PlayerJoinEvent e){
		
		// This is the name used for every %player% substitution below.
		Player jugador = e.getPlayer();
		
		
		
		
		// The contains test makes a tier that has no permission entry count as not matching.
		if(Files.getMessage().contains("1.permission") && jugador.hasPermission(Files.getMessage().getString("1.permission"))){
			
			// Null suppresses the server's default join message, so only the tier broadcast below
			// is shown.
			e.setJoinMessage(null);
			
			
				// Sent to every online player; %player% is replaced with the name before '&' codes
				// are translated, so '&a%player% joined' becomes green text with the name in it.
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("1.announce-join").replace("%player%",jugador.getName())));
		
			
			// A missing motd key reads as false, so no lines are sent.
			if(Files.getMessage().getBoolean("1.motd")){
				
				List<String> m1 = new ArrayList<String>();

				// The key contains no '&', so colouring it leaves '1.motd-lines' unchanged; a
				// missing list yields no lines.
				m1.addAll(Files.getMessage().getStringList(Principal.color("1.motd-lines")));
				
				for(String mensaje : m1){
					
					// Each line is coloured before %player% is substituted, so only the configured
					// text is translated, and it goes to the joining player alone.
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
				}
				
			}
			
			// Flight is always written: true when fly is set, otherwise false, and a missing fly
			// key also revokes flight.
			if(Files.getMessage().getBoolean("1.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
			}
			
			
		}else if (Files.getMessage().contains("2.permission") && jugador.hasPermission(Files.getMessage().getString("2.permission"))){
			
			// Reached only when tier 1 did not match, so a player holding both the tier 2 and tier
			// 5 permissions stops here. Blocks 2 to 10 repeat tier 1's steps with their own key
			// prefix, so any change to one tier's handling must be copied into all ten.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("2.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("2.motd")){
				
				List<String> m2 = new ArrayList<String>();

				// Reads 2.motd-lines; an empty list sends nothing, while the default join message
				// stays suppressed.
				m2.addAll(Files.getMessage().getStringList(Principal.color("2.motd-lines")));
				
				for(String mensaje : m2){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("2.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				// Resets flight for tier 2 players on every join, even if they were granted flight
				// some other way.
				jugador.setAllowFlight(false);
			
			}
			
			
		}else if (Files.getMessage().contains("3.permission") && jugador.hasPermission(Files.getMessage().getString("3.permission"))){
			
			// Tier 3 applies only to players who matched neither tier 1 nor tier 2.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("3.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("3.motd")){
				
				List<String> m3 = new ArrayList<String>();

				m3.addAll(Files.getMessage().getStringList(Principal.color("3.motd-lines")));
				
				for(String mensaje : m3){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("3.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
				
			}
			
			
		}else if (Files.getMessage().contains("4.permission") && jugador.hasPermission(Files.getMessage().getString("4.permission"))){
			
			// Tier 4 follows the same order: hide the default message, broadcast, motd, then
			// flight.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("4.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("4.motd")){
				
				List<String> m4 = new ArrayList<String>();

				m4.addAll(Files.getMessage().getStringList(Principal.color("4.motd-lines")));
				
				for(String mensaje : m4){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("4.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
				
			}
			
			
		}else if (Files.getMessage().contains("5.permission") && jugador.hasPermission(Files.getMessage().getString("5.permission"))){
			
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("5.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("5.motd")){
				
				List<String> m5 = new ArrayList<String>();

				// Lines under 5.motd-lines are sent in the order they appear in the file.
				m5.addAll(Files.getMessage().getStringList(Principal.color("5.motd-lines")));
				
				for(String mensaje : m5){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("5.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
			
			}
			
			
		}else if (Files.getMessage().contains("6.permission") && jugador.hasPermission(Files.getMessage().getString("6.permission"))){
			
			// Each tier re-reads messages.yml through Files.getMessage, so a /jm reload takes
			// effect on the next join without re-registering this listener.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("6.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("6.motd")){
				
				List<String> m6 = new ArrayList<String>();

				m6.addAll(Files.getMessage().getStringList(Principal.color("6.motd-lines")));
				
				for(String mensaje : m6){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("6.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
				
			}
			
			
		}else if (Files.getMessage().contains("7.permission") && jugador.hasPermission(Files.getMessage().getString("7.permission"))){
			
			// Tier 7 keys: 7.permission, 7.announce-join, 7.motd, 7.motd-lines and 7.fly.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("7.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("7.motd")){
				
				List<String> m7 = new ArrayList<String>();

				m7.addAll(Files.getMessage().getStringList(Principal.color("7.motd-lines")));
				
				for(String mensaje : m7){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("7.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
				
			}
			
			
		}else if (Files.getMessage().contains("8.permission") && jugador.hasPermission(Files.getMessage().getString("8.permission"))){
			
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("8.announce-join").replace("%player%",jugador.getName())));
		
			
			// When 8.motd is false, the tier still hides the default message and sets flight.
			if(Files.getMessage().getBoolean("8.motd")){
				
				List<String> m8 = new ArrayList<String>();

				m8.addAll(Files.getMessage().getStringList(Principal.color("8.motd-lines")));
				
				for(String mensaje : m8){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
					
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("8.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
				
			}
			
			
		}else if (Files.getMessage().contains("9.permission") && jugador.hasPermission(Files.getMessage().getString("9.permission"))){
			
			// Tier 9 is tried only after eight failed permission tests.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("9.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("9.motd")){
				
				List<String> m9 = new ArrayList<String>();

				m9.addAll(Files.getMessage().getStringList(Principal.color("9.motd-lines")));
				
				for(String mensaje : m9){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
					
				
				}
				
				
				
			}
			
			// When 9.fly is true, the player may toggle flight; this does not start them flying.
			if(Files.getMessage().getBoolean("9.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
			}
			
			
		}else if (Files.getMessage().contains("10.permission") && jugador.hasPermission(Files.getMessage().getString("10.permission"))){
			
			// Tier 10 is the last; a player who fails it too gets the server's default join
			// message and unchanged flight.
			e.setJoinMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("10.announce-join").replace("%player%",jugador.getName())));
		
			
			if(Files.getMessage().getBoolean("10.motd")){
				
				List<String> m10 = new ArrayList<String>();

				m10.addAll(Files.getMessage().getStringList(Principal.color("10.motd-lines")));
				
				for(String mensaje : m10){
					
					jugador.sendMessage(Principal.color(mensaje).replace("%player%",jugador.getName()));
					
					
				}
				
				
				
			}
			
			if(Files.getMessage().getBoolean("10.fly")){
				
				jugador.setAllowFlight(true);
				
			}else{
				
				jugador.setAllowFlight(false);
				
				
			}
			
			
		}
		
	}
	
	
	@EventHandler
	public void onPlayerQuit (PlayerQuitEvent e){
		
		Player jugador = e.getPlayer();
		
		
		
		
		// Tier selection repeats the join order but uses the permissions the player holds at quit
		// time, so the tier may differ from the one chosen on join.
		if(Files.getMessage().contains("1.permission") && jugador.hasPermission(Files.getMessage().getString("1.permission"))){
			
			// Null hides the default quit message; motd and fly are not touched on quit.
			e.setQuitMessage(null);
			
			
				// For a player named Steve, '%player% left' is broadcast as 'Steve left' after
				// colour translation.
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("1.announce-quit").replace("%player%",jugador.getName())));	
			
			
			
			
		}else if (Files.getMessage().contains("2.permission") && jugador.hasPermission(Files.getMessage().getString("2.permission"))){
			
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("2.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("3.permission") && jugador.hasPermission(Files.getMessage().getString("3.permission"))){
			
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("3.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("4.permission") && jugador.hasPermission(Files.getMessage().getString("4.permission"))){
			
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("4.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("5.permission") && jugador.hasPermission(Files.getMessage().getString("5.permission"))){
			
			// Tiers 2 to 10 differ only in the key prefix, for example 5.announce-quit here.
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("5.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("6.permission") && jugador.hasPermission(Files.getMessage().getString("6.permission"))){
			
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("6.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("7.permission") && jugador.hasPermission(Files.getMessage().getString("7.permission"))){
			
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("7.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("8.permission") && jugador.hasPermission(Files.getMessage().getString("8.permission"))){
			
			e.setQuitMessage(null);
			
			
				// Tier 8's quit text comes from 8.announce-quit, which is separate from
				// 8.announce-join.
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("8.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("9.permission") && jugador.hasPermission(Files.getMessage().getString("9.permission"))){
			
			e.setQuitMessage(null);
			
			
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("9.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}else if (Files.getMessage().contains("10.permission") && jugador.hasPermission(Files.getMessage().getString("10.permission"))){
			
			e.setQuitMessage(null);
			
			
				// A player who matches no tier keeps the default quit message.
				Bukkit.broadcastMessage(Principal.color(Files.getMessage().getString("10.announce-quit").replace("%player%",jugador.getName())));
		
			
			
			
			
			
		}
		
	}
	
	
	
	
}

/*
 * Holds messages.yml as shared static state. tryCreation writes the default config.yml and
 * messages.yml into the plugin folder when they are absent and then loads messages; getMessage
 * serves that configuration to the listener, command and check, and reloadConfigs swaps in a
 * freshly parsed copy.
 */
package joinmessages.event;

import java.io.File;
import java.io.IOException;

import joinmessages.Principal;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Files {
	
	
	private static File messagesf;
	private static FileConfiguration messages;
	
	
	/**
	 * Returns null until tryCreation has run.
	 */
	public static FileConfiguration getMessage(){
		return messages;
	}
	
	public static void reloadConfigs() {
        FileConfiguration loaded = new YamlConfiguration();
        try {
        	// Only a file that was read and parsed replaces the old configuration.
        	loaded.load(messagesf);
        	messages = loaded;
        } catch (IOException|InvalidConfigurationException e) {
            e.printStackTrace();
        }
}
	
	
	public static void save(String name){
		
		// Only the name 'messages' is saved; any other name does nothing.
		if(name.equals("messages")){
			
			try{
				
				messages.save(messagesf);
				
			}catch(IOException e){
			
				e.printStackTrace();
				
			}
			
		}
		
	}
	
	public static void tryCreation(){
		
		
	    File configFile = new File(Principal.plugin.getDataFolder(), "config.yml");
	        if (!configFile.exists()) {
	        	Principal.plugin.saveDefaultConfig();
	        }
	        
	   messagesf = new File(Principal.plugin.getDataFolder(),"messages.yml");
	     if(!messagesf.exists()){
	      // Ensures the data folder exists before the bundled messages.yml is copied into it.
	      messagesf.getParentFile().mkdir();
	      Principal.plugin.saveResource("messages.yml", false);
	     }
	     messages = new YamlConfiguration();
	     try{
	    	 // On a read or parse error, only the stack trace is printed, and messages stays a
	    	 // fresh YamlConfiguration rather than null.
	    	 messages.load(messagesf);
	     }catch(IOException|InvalidConfigurationException e){
	    	 e.printStackTrace();
	     }
	     
	}
	

}

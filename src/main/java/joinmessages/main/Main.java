/*
 * Plugin entry point: on enable it stores itself in a static field, has the shared file manager
 * create and load the YAML files, prints a startup banner, then binds the joinmessages command and
 * registers the event listener; on disable it only prints a shutdown banner.
 */
package joinmessages.main;

import joinmessages.command.Comando;
import joinmessages.event.Evento;
import joinmessages.methods.GerenciadorDeArquivos;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
    public static Main m;

    /**
     * Returns null until onEnable has assigned m.
     */
    public static Main receberMain() {
        return m;
    }
    
	@Override
	public void onEnable() {
        m = this; 
		
	    //carregar os arquivos de configuração do plugin;
	    GerenciadorDeArquivos.carregarArquivos().criarArquivos(m);
		
	    //enviar uma mensagem para o console ao iniciar;
	    Bukkit.getConsoleSender().sendMessage(" ");
	    Bukkit.getConsoleSender().sendMessage("§aJOINMESSAGES");
	    Bukkit.getConsoleSender().sendMessage(" §aThe §fJoinMessages v1.0 §aplugin was suceffuly initialized.");
	    Bukkit.getConsoleSender().sendMessage(" §aYou can read the config doccumentation in §fdocs.example/joinmessages");
	    Bukkit.getConsoleSender().sendMessage(" ");
	    
		// Bukkit's getCommand finds only commands declared in the plugin descriptor.
		getCommand("joinmessages").setExecutor(new Comando());
		Bukkit.getPluginManager().registerEvents(new Evento(), this);
	}
	
    public void onDisable() {
	    //enviar uma mensagem para o console ao desligar;
	    Bukkit.getConsoleSender().sendMessage(" ");
	    Bukkit.getConsoleSender().sendMessage("§cJOINMESSAGES");
	    Bukkit.getConsoleSender().sendMessage(" §cThe §fJoinMessages v1.0 §cplugin was suceffuly finished.");
	    Bukkit.getConsoleSender().sendMessage(" ");
    }
}

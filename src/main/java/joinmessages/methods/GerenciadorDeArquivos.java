package joinmessages.methods;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class GerenciadorDeArquivos {

    //general variables;
	public static File arquivoMensagens, arquivoTraducoes;
	public static FileConfiguration mensagens, traducoes;
	/**
	 * Fields are static, so all instances share them.
	 */
	private static GerenciadorDeArquivos carregar = new GerenciadorDeArquivos();
	
	//shared instance;
	public static GerenciadorDeArquivos carregarArquivos() {
		return carregar;
	}

	//creation of all configuration files in the plugin;
	public void criarArquivos(Plugin p) {
		
		//paths of the configuration files;
		arquivoMensagens = new File(p.getDataFolder(), "configuration.yml");
		arquivoTraducoes = new File(p.getDataFolder(), "languages/languages.yml");
		
		//each file that is missing is created;
		if (!arquivoMensagens.exists()) {
			// false keeps existing files, so neither is overwritten.
			p.saveResource("configuration.yml", false);
		}
		if (!arquivoTraducoes.exists()) {
			p.saveResource("languages/languages.yml", false);
		}
		
		//loading the configurations of the files;
		mensagens = YamlConfiguration.loadConfiguration(arquivoMensagens);
		// A missing or unreadable file loads as an empty configuration rather than failing.
		traducoes = YamlConfiguration.loadConfiguration(arquivoTraducoes);
	}

	//access to the loaded configurations;
	public FileConfiguration receberMensagens() {
		return mensagens;
	}
	public FileConfiguration receberTraducoes() {
		return traducoes;
	}

	//saving the informations;
	public void salvarMensagens() {
		try {
			// Needs criarArquivos to have run; a failed write is only logged, never rethrown.
			mensagens.save(arquivoMensagens);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Nao foi possivel salvar o arquivo de mensagens.");
		}
	}
	public void salvarTraducoes() {
		try {
			traducoes.save(arquivoTraducoes);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Nao foi possivel salvar o arquivo de traducoes.");
		}
	}

	//configurations reloading;
	public void recarregarMensagens() {
		// Replaces the object; configurations fetched earlier through receberMensagens keep old
		// values.
		mensagens = YamlConfiguration.loadConfiguration(arquivoMensagens);
	}
	public void recarregarTraducoes() {
		traducoes = YamlConfiguration.loadConfiguration(arquivoTraducoes);
	}
}

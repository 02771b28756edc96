/*
 * Plugin entry point. onEnable stores the instance in the static field i, which Utile.getInstance
 * and getDatabase read, registers the setspawn executor and the event listener, then writes config
 * defaults. The spawn database is loaded from databaze.yml in the data folder when the plugin
 * object is constructed.
 */
package ro.Calrerex.JoinGame;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public File databaseFile = new File(getDataFolder(), "databaze.yml");
	public FileConfiguration database = YamlConfiguration.loadConfiguration(databaseFile);
	public static Main i;
	public void onEnable() {
		i = this;
		getCommand("setspawn").setExecutor(new Comenzi());
		getServer().getPluginManager().registerEvents(new Evenimente(), this);
		createConfig();
	}
	
	/*Method to save the database to a file*/
	public static void salveazaFisier(File file, FileConfiguration config) {
		// An IOException is printed and not rethrown, so callers carry on as if the save
		// succeeded.
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*Method to create the config.yml file*/
	public void createConfig() {
		FileConfiguration config = getConfig();
			List<String> lumiDezactivate = new ArrayList<>();
			lumiDezactivate.add("words");
			lumiDezactivate.add("word_nether");
		getConfig().addDefault("Disable-Word", lumiDezactivate);	
		config.addDefault("Kick.Full",  "&cServer is full");
		config.addDefault("Kick.In-Game",  "&cThe game has already started.");
		config.addDefault("Message.Start", "&bThe game has started.");
		config.addDefault("Message.Join", "&3<player> &bhas join the game &8&l(&d<online>/12&8&l)&b.");
		// copyDefaults only fills keys that are missing, so saveConfig keeps values already
		// present in config.yml while adding any new defaults.
		config.options().copyDefaults(true);
		saveConfig();
	
	}
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class JavaPlugin {
	private final File dataFolder = new File(Bukkit.server.folder, "plugins/" + Bukkit.server.description.getString("name"));
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public File getDataFolder() { return dataFolder; }
	public CraftServer getServer() { return Bukkit.server; }
	public PluginCommand getCommand(String name) { return Bukkit.server.commands.get(name); }

	public FileConfiguration getConfig() {
		// Unlike Bukkit, no defaults from a bundled config.yml are attached when loading.
		if (config == null) config = YamlConfiguration.loadConfiguration(configFile);
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

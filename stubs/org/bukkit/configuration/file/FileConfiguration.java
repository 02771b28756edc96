// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileConfiguration {
	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) { this.yaml = yaml; }

	public String getString(String path) { return yaml.getString(path); }
	public List<String> getStringList(String path) { return yaml.getStringList(path); }
	public double getDouble(String path) { return yaml.getDouble(path); }
	public int getInt(String path) { return yaml.getInt(path); }
	public void set(String path, Object value) { yaml.set(path, value); }
	public void addDefault(String path, Object value) { yaml.addDefault(path, value); }
	/**
	 * Bukkit returns a separate FileConfigurationOptions object; this returns the configuration
	 * itself.
	 */
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { yaml.getOptions().setCopyDefaults(value); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		yaml.save(file);
	}
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) { this.name = name; }
	public String getName() { return name; }
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class Bukkit {
	public static CraftServer server;

	public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * Any unknown name creates a world here, whereas Bukkit returns null.
	 */
	public static World getWorld(String name) { return server.worlds.computeIfAbsent(name, World::new); }
}

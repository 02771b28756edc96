// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	private World world;
	private Location location;
	public final PlayerConnection playerConnection;

	public CraftPlayer(String name, Location location) {
		this.name = name;
		playerConnection = new PlayerConnection(this);
		teleport(location);
	}

	public CraftPlayer getHandle() { return this; }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public World getWorld() { return world; }
	public Location getLocation() { return location; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	/**
	 * Unlike the server, no PlayerTeleportEvent is fired and the teleport never fails.
	 */
	public boolean teleport(Location location) {
		world = location.getWorld();
		this.location = location;
		return true;
	}
}

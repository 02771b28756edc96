// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();
	String getDisplayName();
	World getWorld();
	Location getLocation();
	boolean teleport(Location location);
}

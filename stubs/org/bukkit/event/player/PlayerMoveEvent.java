// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	/**
	 * Has no from/to locations or cancel state, unlike Bukkit's.
	 */
	public PlayerMoveEvent(Player player) { super(player); }
}

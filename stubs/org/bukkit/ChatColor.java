// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
	/**
	 * Only the 16 colours; Bukkit also has formatting codes.
	 */
	DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

public record Color(int red, int green, int blue) {
	/**
	 * Accepts any ints, while Bukkit throws outside 0 to 255.
	 */
	public static Color fromRGB(int red, int green, int blue) { return new Color(red, green, blue); }
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

public class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, BURST, CREEPER, STAR }

	public boolean trail, flicker;
	public Color color;
	public Type type;

	/**
	 * Unlike Bukkit, the effect is its own builder and keeps one colour.
	 */
	public static FireworkEffect builder() { return new FireworkEffect(); }
	public FireworkEffect trail(boolean trail) { this.trail = trail; return this; }
	public FireworkEffect flicker(boolean flicker) { this.flicker = flicker; return this; }
	public FireworkEffect withColor(Color color) { this.color = color; return this; }
	public FireworkEffect with(Type type) { this.type = type; return this; }
	public FireworkEffect build() { return this; }
}

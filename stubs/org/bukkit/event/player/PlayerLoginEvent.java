// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.event.player;

public class PlayerLoginEvent {
	public enum Result { KICK_OTHER }

	public Result result;
	public String message;

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

public record IChatBaseComponent(String json) {
	public static class ChatSerializer {
		/**
		 * This keeps the JSON unparsed, unlike the server, which parses it and throws on malformed
		 * JSON.
		 */
		public static IChatBaseComponent a(String json) { return new IChatBaseComponent(json); }
	}
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) { this.player = player; }
	/**
	 * The server sends the packet to the client; here its text is printed as a chat line.
	 */
	public void sendPacket(Object packet) { player.sendMessage(packet.toString()); }
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

public record PacketPlayOutTitle(EnumTitleAction a, IChatBaseComponent b, int c, int d, int e) {
	/**
	 * Unlike the server, this stub leaves out the CLEAR and RESET actions.
	 */
	public enum EnumTitleAction { TITLE, SUBTITLE, TIMES }

	public PacketPlayOutTitle(EnumTitleAction a, IChatBaseComponent b) { this(a, b, -1, -1, -1); }
}

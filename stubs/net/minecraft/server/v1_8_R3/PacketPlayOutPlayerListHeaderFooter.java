// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {
	private IChatBaseComponent a, b;

	public String toString() { return "PacketPlayOutPlayerListHeaderFooter[a=" + a + ", b=" + b + "]"; }
}

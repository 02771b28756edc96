// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

public record PacketPlayOutChat(IChatBaseComponent a, byte b) {
}

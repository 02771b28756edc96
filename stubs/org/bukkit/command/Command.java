// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.command;

public class Command {
}

// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.command;

public class PluginCommand extends Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}

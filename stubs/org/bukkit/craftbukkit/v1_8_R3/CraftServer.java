// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {
	public final String folder;
	public final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(CraftServer.class.getResourceAsStream("/plugin.yml")));
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	public final Map<String, World> worlds = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console = message -> System.out.println("[console] " + message);

	public CraftServer(String folder) throws Exception {
		this.folder = folder;
		Bukkit.server = this;
		for (String name : description.getConfigurationSection("commands").getKeys(false)) commands.put(name, new PluginCommand());
		console.sendMessage("Enabling " + description.getString("name") + " v" + description.getString("version"));
		((JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(".");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.handle(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bukkit returns a separate PluginManager; here the server fills that role.
	 */
	public CraftServer getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void handle(String line) {
		String[] a = line.trim().split(" +");
		String verb = a.length > 1 ? a[1] : "";
		CraftPlayer player = players.get(a[0]);
		if (verb.equals("join")) join(a[0], a.length > 2 ? a[2] : "world");
		else if (player != null && verb.equals("move")) move(player, a);
		else if (player != null && verb.equals("quit")) players.remove(a[0]);
		else if (player != null && verb.startsWith("/")) dispatch(player, line.substring(line.indexOf('/') + 1));
		else dispatch(console, line.trim());
	}

	private void join(String name, String world) {
		CraftPlayer player = new CraftPlayer(name, new Location(Bukkit.getWorld(world), 0, 0, 0));
		PlayerLoginEvent login = new PlayerLoginEvent();
		call(login);
		// Bukkit disconnects a refused player; here the message is only printed to them, and they
		// never enter players.
		if (login.result != null) {
			player.sendMessage(login.message);
			return;
		}
		players.put(name, player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
		call(join);
		if (join.joinMessage != null) for (CraftPlayer online : players.values()) online.sendMessage(join.joinMessage);
	}

	private void move(CraftPlayer player, String[] a) {
		Location to = new Location(player.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
		if (a.length > 6) {
			to.setYaw(Float.parseFloat(a[5]));
			to.setPitch(Float.parseFloat(a[6]));
		}
		player.teleport(to);
		call(new PlayerMoveEvent(player));
		console.sendMessage(player.getName() + " stands at " + player.getLocation());
	}

	private void dispatch(CommandSender sender, String line) {
		String[] a = line.split(" +");
		PluginCommand command = commands.get(a[0]);
		// Unlike Bukkit, which sends the usage text when onCommand returns false, this ignores the
		// returned value.
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.executor.onCommand(sender, command, a[0], Arrays.copyOfRange(a, 1, a.length));
	}

	/**
	 * Unlike Bukkit, which orders handlers by EventPriority, this runs every annotated handler in
	 * registration order.
	 */
	private void call(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
